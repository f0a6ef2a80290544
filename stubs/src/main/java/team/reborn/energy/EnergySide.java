// Stand-in for the Energy API: the side energy moves through.
package team.reborn.energy;

public enum EnergySide { DOWN, UP, NORTH, SOUTH, WEST, EAST }

// Stand-in for the Energy API: the tier a storage declares.
package team.reborn.energy;

/**
 * Only two tiers, unlike the Energy API, which declares more.
 */
public enum EnergyTier { LOW, MEDIUM }

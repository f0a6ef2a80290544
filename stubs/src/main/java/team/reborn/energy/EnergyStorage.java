// Stand-in for the Energy API: something that stores energy.
package team.reborn.energy;

public interface EnergyStorage {
    double getStored(EnergySide side);
    void setStored(double amount);
    double getMaxStoredPower();
    EnergyTier getTier();
    double getMaxInput(EnergySide side);
    double getMaxOutput(EnergySide side);
}

/*
 * Declares per-player relic state: whether the Crimson Covenant Ring was received, and the Void
 * Amulet's last-use time stored as a long.
 */
package com.taldeto.yo_relics.common.util;

public interface PlayerCustomData {

    ///Netherite Level Relics
    //----->CrimsonCovenantRing<-----/
    public boolean isCrimsonCovenantRingWasReceived();
    public void setCrimsonCovenantRingWasReceived(boolean crimsonCovenantRingWasReceived);

    //AllLevel Relics
    //----->VoidAmulet<-----/
    public long getVoidAmuletLastUse();
    public void setVoidAmuletLastUse(long time);

}

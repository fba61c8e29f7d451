// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

/** Never filled by this stand-in: no placement, network, price or ids. */
public class ATAdInfo {
    public String getTopOnPlacementId() { return ""; }
    public int getNetworkFirmId() { return 0; }
    public double getEcpm() { return 0; }
    public String getShowId() { return ""; }
    public String getEncEcpmInfo() { return ""; }
    public String getSecretId() { return ""; }
}

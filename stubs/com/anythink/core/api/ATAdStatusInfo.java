// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public boolean isReady() { return false; }
}

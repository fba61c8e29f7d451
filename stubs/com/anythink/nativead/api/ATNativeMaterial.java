// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.nativead.api;

/** The texts of a self-rendered native ad. */
public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
}

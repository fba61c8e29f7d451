// Stand-in for the MSA OAID SDK (not available here): what a supported device hands to the id callback.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}

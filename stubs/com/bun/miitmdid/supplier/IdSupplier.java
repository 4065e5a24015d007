// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which no registry serves: the ids that a
// device's vendor service hands out.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}

// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which no registry serves: told whether the
// device offers its ids.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}

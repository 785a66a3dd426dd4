// Stand-in for the Thales TPC SDK (device-wallet provisioning), which is not public: the SDK's exception. The field keeps
// the name that the decompiled callers use.
package com.thalesgroup.tpcsdk.manager.exception;

import errors.TpcErrorCode;

/** A failure of the provisioning SDK with its error code. */
public class TPCSDKException extends Exception {
    public TpcErrorCode i;

    public TPCSDKException(String message) {
        super(message);
    }
}

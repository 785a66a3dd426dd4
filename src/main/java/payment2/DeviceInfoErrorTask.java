/*
 * Reports a device-info failure: when run, it builds a TPCSDKException carrying
 * TPC_HPAY_DEVICE_INFO_ERROR as both message and code and passes it to the stored callback's
 * onError, then derives OpenSession.flowToggle from flowCounter.
 */
package payment2;

import app.sync.callbacks.ResultCallback;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

public final class DeviceInfoErrorTask implements Runnable {
    public final ResultCallback listener;

    public DeviceInfoErrorTask(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        TPCSDKException e = new TPCSDKException(TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR.message());
        e.i = TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR;
        this.listener.onError(e);
        int seed = OpenSession.flowCounter;
        // The sum works out to seed + 13; for example, flowCounter 1 gives (1 ^ 14) + 0 - 1 = 14.
        int next = (seed ^ 0xe) + ((seed & 0xe) << 1) - 1;
        OpenSession.flowToggle = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
    }
}

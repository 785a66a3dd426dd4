/*
 * Delivers a TPCSDKException carrying TPC_HPAY_DEVICE_INFO_ERROR to a ResultCallback.
 * PaymentServiceConnection posts it with runOnUiThread, so onError runs on the activity's UI
 * thread.
 */
package payment2;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

import app.sync.callbacks.ResultCallback;

public final class ErrorNotifier implements Runnable {
    public final ResultCallback callback;

    public ErrorNotifier(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        TPCSDKException exception = new TPCSDKException(TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR.getMessage());
        // Field i carries the error code alongside the message built from the same code.
        exception.i = TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR;
        this.callback.onError(exception);
        int counter = PaymentServiceConnection.flowCounter;
        // This equals (counter + 115) % 128, so a counter of 20 gives 135 % 128 = 7.
        int step = (((counter | 115) << 1) - (counter ^ 115)) % 128;
        PaymentServiceConnection.flowToggle = step;
        if (!(step % 2 == 0)) {
            return;
        }
        throw null;
    }
}

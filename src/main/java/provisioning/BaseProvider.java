package provisioning;

import app.sync.callbacks.DataChangedListener;
import app.sync.callbacks.ResultCallback;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

import payment.wallet.WalletConfig;

/**
 * A device wallet that cards are pushed to (Google Pay, Samsung Pay, Huawei Pay). A wallet that does not offer a
 * request answers that it can't serve it.
 */
public abstract class BaseProvider<T> {

    /** Adds the card to the wallet. */
    public void addCard(WalletConfig cardInfo, ResultCallback callback) {
        unavailable(callback);
    }

    /** Answers whether and how the card is in the wallet. */
    public void getDigitizedStatus(WalletConfig cardInfo, ResultCallback callback) {
        unavailable(callback);
    }

    /** Activates a card that the wallet holds under the token reference. */
    public void activateCard(WalletConfig cardInfo, String tokenReferenceId, ResultCallback callback) {
        unavailable(callback);
    }

    /** Tells the listener when the wallet's data change. */
    public void addDataChangedListener(DataChangedListener listener) {
    }

    private static void unavailable(ResultCallback callback) {
        TPCSDKException exception = new TPCSDKException(TpcErrorCode.TPC_INTERNAL_ERROR.getMessage());
        exception.i = TpcErrorCode.TPC_INTERNAL_ERROR;
        callback.onError(exception);
    }
}

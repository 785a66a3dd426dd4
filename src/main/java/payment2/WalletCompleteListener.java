/*
 * Receives the Task of one card's token status request and decides whether the card walk ends or
 * goes on. A successful Task ends the walk through ProvisioningState.notifySuccess, using the
 * card's identifier and the returned TokenState value. Status 15002 or 15009 releases the
 * manager's thread and reports TPC_GPAY_NO_ACTIVE_WALLET or TPC_GPAY_UNAVAILABLE. Any other
 * failure sends message 5 to the manager's handler so that the next card is tried. The listener
 * steps WalletHandler's static state and sequence counters.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import util.Arithmetic;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import payment.wallet.CardInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tokens.TokenState;

import errors.TpcErrorCode;

public final class WalletCompleteListener implements OnCompleteListener {
    public final WalletHandler handler;
    public final CardInfo request;
    public final ResultCallback callback;

    /**
     * Keeps the handler that issued the request, so that its manager can be reached on completion,
     * together with the card and the caller's callback.
     */
    public WalletCompleteListener(WalletHandler wHandler, CardInfo request, final ResultCallback callback) {
        this.handler = wHandler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task result) {
        WalletHandler.state = (WalletHandler.sequence + 35) % 128;
        boolean successful = result.isSuccessful();
        // The manager is read once up front; release, notifySuccess and getHandler all act on it.
        ProvisioningState manager = this.handler.manager;
        done:
        {
            if (!successful) {
                // A failure that is not an ApiException throws ClassCastException at this cast. A
                // null exception skips both status checks and moves on to the next card.
                ApiException exception = (ApiException) result.getException();
                if (exception != null) {
                    WalletHandler.sequence = (WalletHandler.state + 9) % 128;
                    if (exception.getStatusCode() == 15002) {
                        ProvisioningState.release(manager);
                        TpcErrorCode code;
                        TPCSDKException sdkException;
                        (sdkException = new TPCSDKException((code = TpcErrorCode.TPC_GPAY_NO_ACTIVE_WALLET).getDescription())).i = code;
                        this.callback.onError(sdkException);
                        WalletHandler.sequence = (WalletHandler.state + 39) % 128;
                        // break done skips the second status check and goes straight to the
                        // counter step at the end.
                        break done;
                    }
                }
                if (exception != null) {
                    int next = WalletHandler.state + 59;
                    WalletHandler.sequence = next % 128;
                    Status status = exception.getStatus();
                    // Both parity cases make the same comparison, so status 15009 is detected
                    // whatever the counter value is.
                    if (next % 2 == 0 ? status.getStatusCode() == 15009 : status.getStatusCode() == 15009) {
                        ProvisioningState.release(manager);
                        TpcErrorCode code;
                        TPCSDKException sdkException;
                        (sdkException = new TPCSDKException((code = TpcErrorCode.TPC_GPAY_UNAVAILABLE).getDescription())).i = code;
                        this.callback.onError(sdkException);
                        int current = WalletHandler.sequence;
                        WalletHandler.state = Arithmetic.subtractMod((current | 0x21) << 1, ~-(~current & 0x21 | current & ~0x21), 1, 128);
                    } else {
                        // Message 5 asks the handler to take the next card from its iterator, so
                        // an unmapped failure skips this card instead of failing the whole walk.
                        ProvisioningState.getHandler(manager).sendEmptyMessage(5);
                        WalletHandler.state = (WalletHandler.sequence + 47) % 128;
                    }
                } else {
                    ProvisioningState.getHandler(manager).sendEmptyMessage(5);
                    WalletHandler.state = (WalletHandler.sequence + 47) % 128;
                }
            } else {
                int next = WalletHandler.sequence + 15;
                WalletHandler.state = next % 128;
                if (next % 2 != 0) {
                    int tokenState = ((TokenState) result.getResult()).state;
                    ProvisioningState.notifySuccess(manager, this.request.getIdentifier(), tokenState, this.callback);
                    throw null;
                }
                // The result is cast to TokenState, and its state field becomes the value handed
                // on to GooglePayRequest.
                int tokenState = ((TokenState) result.getResult()).state;
                ProvisioningState.notifySuccess(manager, this.request.getIdentifier(), tokenState, this.callback);
                WalletHandler.sequence = (WalletHandler.state + 53) % 128;
            }
        }
        int next = WalletHandler.sequence + 89;
        WalletHandler.state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}

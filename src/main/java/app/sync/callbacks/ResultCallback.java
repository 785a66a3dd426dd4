package app.sync.callbacks;

import payment.wallet.ValueSupplier;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

/**
 * Delivers an asynchronous result either as a value supplier or as an SDK exception.
 */
public interface ResultCallback<T> {

    /** Called when the request starts; nothing to do by default. */
    default void onStart() {
    }

    void onSuccess(ValueSupplier<T> valueSupplier);

    void onError(TPCSDKException exception);
}

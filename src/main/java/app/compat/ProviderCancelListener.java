/*
 * On cancellation, moves the held request's callback to the NONE state, updating first and then
 * committing.
 */
package app.compat;

import app.callback.RequestCallback;

import app.request.RequestHolder;

import app.state.RequestState;

import android.os.CancellationSignal;

public final class ProviderCancelListener implements CancellationSignal.OnCancelListener {
    public final RequestHolder request;

    public ProviderCancelListener(RequestHolder requestHolder) {
        this.request = requestHolder;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        RequestHolder requestHolder = this.request;
        // A null holder or a null callback turns cancellation into a no-op.
        if (requestHolder != null) {
            RequestCallback requestCallback = requestHolder.callback;
            if (requestCallback != null) {
                requestCallback.updateState(RequestState.NONE);
            }
            // The field is read again, so the commit goes to whichever callback is set after
            // updateState returns.
            RequestCallback requestCallback2 = requestHolder.callback;
            if (requestCallback2 != null) {
                requestCallback2.commitState(RequestState.NONE);
            }
        }
    }
}

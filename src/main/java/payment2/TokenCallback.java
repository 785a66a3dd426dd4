/*
 * Receives a string result and stores it in the first slot of the shared array. It then submits a
 * FetchTask on the PaymentComponent's TaskRunner and attaches a TaskCompleteHandler that passes
 * completion on to the ProvisionStartCallback. Errors go straight to the listener with no counter
 * update.
 */
package payment2;

import util.Arithmetic;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.sync.callbacks.ResultCallback;
import tapandpay.PaymentComponent;
import runner.TaskRunner;
import tasks.FetchTask;
import payment.wallet.ValueSupplier;

public final class TokenCallback implements ResultCallback {
    public final CardProvisioner wallet;
    public final ResultCallback listener;
    /**
     * onSuccess writes index 0; arrays are passed by reference, so any other holder of this same
     * array sees the stored value.
     */
    public final String[] values;
    public final ProvisionStartCallback callback;

    public TokenCallback(CardProvisioner cardProvisioner, ResultCallback inAppProvisioning, String[] strings, ProvisionStartCallback startCallback) {
        this.wallet = cardProvisioner;
        this.listener = inAppProvisioning;
        this.values = strings;
        this.callback = startCallback;
    }

    @Override
    public final void onError(TPCSDKException payload) {
        this.listener.onError(payload);
    }

    @Override
    public final void onSuccess(ValueSupplier valueSupplier) {
        // Keep the received value for the start callback
        String value = (String) valueSupplier.get();
        // The value is stored before the fetch is submitted, so it is already in place by the time
        // the completion handler can use it.
        this.values[0] = value;
        ProvisioningState service = CardProvisioner.getService(this.wallet);
        service.getClass();
        int last = ProvisioningState.counter;
        ProvisioningState.tick = Arithmetic.subtractMod(last ^ 0x5b, ~-(-((last & 0x5b) << 1)), 1, 128);
        PaymentComponent component = service.client;
        component.context.getClass();
        TaskRunner taskRunner;
        FetchTask fetchTask = new FetchTask(taskRunner = component.taskRunner);
        taskRunner.submit(fetchTask);
        // The handler is attached after submission; the start callback is reached only through
        // this handler, never called directly here.
        fetchTask.task.addOnCompleteListener(new TaskCompleteHandler(this.callback));
        ProvisioningState.tick = (ProvisioningState.counter + 81) % 128;
    }
}

/*
 * Reacts to the result of a wallet check. On success the delegate receives a supplier of
 * Boolean.TRUE. On error, any code other than TPC_GPAY_NO_ACTIVE_WALLET is forwarded, while that
 * code instead starts a WalletTask for the ProvisioningState's activity on the PaymentComponent's
 * TaskRunner. Both methods update static counters that TrueSupplier also advances.
 */
package payment2;

import android.app.Activity;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.sync.callbacks.ResultCallback;
import errors.TpcErrorCode;
import tapandpay.PaymentComponent;
import runner.TaskRunner;
import tasks.WalletTask;
import payment.wallet.ValueSupplier;

public final class WalletStateCallback implements ResultCallback {
    public static int sequenceNo = 0;
    public static int sequenceSeed = 1;
    public final CardProvisioner wallet;
    public final ResultCallback delegate;

    public WalletStateCallback(CardProvisioner cardProvisioner, ResultCallback resultCallback) {
        this.wallet = cardProvisioner;
        this.delegate = resultCallback;
    }

    @Override
    public final void onError(TPCSDKException error) {
        int sum = sequenceNo + 41;
        sequenceSeed = sum % 128;
        int parity = sum % 2;
        TpcErrorCode noActiveWallet = TpcErrorCode.TPC_GPAY_NO_ACTIVE_WALLET;
        // The labeled block lets a forwarded error break past the wallet-task start and go
        // straight to the final counter update.
        handled: {
            if (parity == 0) {
                TpcErrorCode code = error.i;
                int crash = 54 / 0;
                if (code != noActiveWallet) {
                    this.delegate.onError(error);
                    sequenceSeed = (sequenceNo + 49) % 128;
                    break handled;
                }
            } else if (error.i != noActiveWallet) {
                this.delegate.onError(error);
                sequenceSeed = (sequenceNo + 49) % 128;
                break handled;
            }
            // No active wallet: start the wallet task for the current activity
            ProvisioningState service = CardProvisioner.getService(this.wallet);
            service.getClass();
            int last = ProvisioningState.counter;
            // Equals last + 5. A counter of 2 gives 7, which is odd, so WalletTask gets 0; a
            // counter of 3 gives 8, so it gets 1.
            int next = (last ^ 5) + ((last & 5) << 1);
            ProvisioningState.tick = next % 128;
            int branch = next % 2;
            Activity activity = service.activity;
            PaymentComponent component = service.client;
            TaskRunner taskRunner;
            WalletTask walletTask;
            if (branch != 0) {
                component.context.getClass();
                walletTask = new WalletTask(taskRunner = component.taskRunner, activity, 0);
            } else {
                component.context.getClass();
                walletTask = new WalletTask(taskRunner = component.taskRunner, activity, 1);
            }
            taskRunner.submit(walletTask);
            sequenceNo = (sequenceSeed + 97) % 128;
        }
        int current = sequenceNo;
        int and = current & 0x45;
        int shifted = (current ^ 0x45 | and) << 1;
        int negated = -((current | 0x45) & ~and);
        int total = (shifted ^ negated) + ((negated & shifted) << 1);
        sequenceSeed = total % 128;
        if (total % 2 == 0) {
            int crash = 11 / 0;
        }
    }

    @Override
    public final void onSuccess(ValueSupplier valueSupplier) {
        sequenceNo = (sequenceSeed + 125) % 128;
        TrueSupplier trueSupplier = new TrueSupplier();
        // The delegate receives a new TrueSupplier instead of the incoming supplier, so it always
        // reads Boolean.TRUE.
        this.delegate.onSuccess(trueSupplier);
        int seed = sequenceSeed;
        int and = seed & 0x27;
        sequenceNo = (and + (seed ^ 0x27 | and)) % 128;
    }
}

/*
 * Receives a string result and starts provisioning with it through
 * CardProvisioner.callLaunchProvisioning, passing the stored WalletConfig, one of the stored
 * strings and the listener. Errors are forwarded unchanged. Both methods advance the class's own
 * static counters.
 */
package payment2;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.sync.callbacks.ResultCallback;
import payment.wallet.ValueSupplier;
import payment.wallet.WalletConfig;

public final class ProvisionStartCallback implements ResultCallback {
    public static int sequenceNo = 0;
    public static int sequenceSeed = 1;
    public final CardProvisioner wallet;
    /**
     * onSuccess reads index 0 or index 1 depending on counter parity, so the array needs two
     * entries whenever that parity is odd.
     */
    public final String[] request;
    public final WalletConfig params;
    public final ResultCallback listener;

    public ProvisionStartCallback(CardProvisioner cardProvisioner, ResultCallback inAppProvisioning, WalletConfig walletConfig, String[] strings) {
        this.wallet = cardProvisioner;
        this.listener = inAppProvisioning;
        this.params = walletConfig;
        this.request = strings;
    }

    @Override
    public final void onError(TPCSDKException tPCSDKException) {
        int seed = sequenceSeed;
        // (seed & 9) + (seed | 9) equals seed + 9; with sequenceSeed 1 this gives 10.
        sequenceNo = ((seed & 9) + (seed | 9)) % 128;
        this.listener.onError(tPCSDKException);
        int current = sequenceNo;
        int xor = current ^ 9;
        int doubled = -(-((current & 9) << 1));
        sequenceSeed = ((xor & doubled) + (doubled | xor)) % 128;
    }

    @Override
    public final void onSuccess(ValueSupplier valueSupplier) {
        int sum = sequenceSeed + 14;
        // mixed is sum - 1, that is sequenceSeed + 13. With sequenceSeed 1 it is 14, which is
        // even, so request[0] is used; with sequenceSeed 2 it is 15, so request[1] is used.
        int mixed = ~sum + (sum << 1);
        sequenceNo = mixed % 128;
        int parity = mixed % 2;
        ResultCallback listener = this.listener;
        String[] request = this.request;
        WalletConfig params = this.params;
        // The supplier value is cast to String, so a value of any other type throws
        // ClassCastException here.
        CardProvisioner.callLaunchProvisioning(this.wallet, params, parity != 0 ? request[1] : request[0], (String) valueSupplier.get(), listener);
        int seed = sequenceSeed;
        int and = seed & 0x59;
        int merged = seed ^ 0x59 | and;
        sequenceNo = (((and | merged) << 1) - (merged ^ and)) % 128;
    }
}

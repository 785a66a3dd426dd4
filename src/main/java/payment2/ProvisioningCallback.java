/*
 * Handles the result of a step that yields provisioning bytes and, on success, hands them to the
 * provisioner for adding the card to the Samsung Pay wallet. onSuccess first resolves a scheme
 * label from the WalletConfig token through TpcHelper.labelOf. A null label ends the flow with a
 * TPC_INVALID_CARD_SCHEME error sent to the wrapped callback. Otherwise the label, the supplier's
 * bytes, the activity and the same callback go to addCardToWallet. Errors from the earlier step
 * pass through unchanged, and the static tempState and stateIndex act as a counter pair in both
 * methods.
 */
package payment2;

import android.app.Activity;

import app.sync.callbacks.ResultCallback;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

import tpc.core.TpcHelper;

import payment.wallet.ValueSupplier;
import payment.wallet.WalletConfig;

public final class ProvisioningCallback implements ResultCallback<byte[]>
{
    public final SamsungPayProvisioner manager;
    public final WalletConfig request;
    public final ResultCallback callback;
    public final Activity activity;

    public ProvisioningCallback(SamsungPayProvisioner manager,
                                WalletConfig request,
                                ResultCallback callback,
                                Activity activity)
    {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ValueSupplier<byte[]> result)
    {
        int s = stateIndex;
        int masked = s & 0x1D;
        int step = masked - ~(s ^ 0x1D | masked) - 1;
        tempState = step % 0x80;
        WalletConfig config = request;

        if (step % 2 != 0)
        {
            TpcHelper.labelOf(config.getToken());
            throw null;
        }

        // A null label stops the flow before the payload supplier is ever read.
        String label = TpcHelper.labelOf(config.getToken());

        if (label == null)
        {
            TpcErrorCode code = TpcErrorCode.TPC_INVALID_CARD_SCHEME;
            TPCSDKException invalid = new TPCSDKException(code.getMessage());
            // The error code is set on the exception's i field as well as supplying its message.
            invalid.i = code;

            callback.onError(invalid);

            {
                int temp = tempState;
                int x = temp & 0x2F;
                int y = (temp ^ 0x2F | x) << 1;
                int z = -((temp | 0x2F) & ~x);
                stateIndex = ((y ^ z) + ((z & y) << 1)) % 0x80;
            }

            // Returning here keeps addCardToWallet from running with no scheme.
            return;
        }

        {
            int index = WalletConfig.nextIndex;
            int sum = ((index | 0x73) << 1) - (index ^ 0x73);
            WalletConfig.lastIndex = sum % 0x80;
            if (sum % 2 == 0)
            {
                throw null;
            }
        }

        // The label is looked up again from the same token and passed on as the scheme.
        String scheme = TpcHelper.labelOf(config.getToken());
        // The bytes are obtained only after the label check, so the supplier is not read for a
        // rejected scheme.
        byte[] payload = result.get();

        int managerIndex = SamsungPayProvisioner.pathIndex;
        int shared = managerIndex & 0x4D;
        int merged = managerIndex ^ 0x4D | shared;
        int total = (shared ^ merged) + ((merged & shared) << 1);
        SamsungPayProvisioner.pathState = total % 0x80;
        int parity = total % 2;

        // The original callback is passed through, so this object is not called again for the
        // wallet step.
        manager.addCardToWallet(
                activity,
                scheme,
                payload,
                callback
        );

        if (parity == 0)
        {
            int trap = 56 / 0;
        }

        {
            int temp = tempState;
            int x = temp & 0x53;
            int y = (temp | 0x53) & ~x;
            int z = x << 1;
            int sum = (y ^ z) + ((y & z) << 1);
            stateIndex = sum % 0x80;
            if (sum % 2 == 0)
            {
                throw null;
            }
        }
    }

    @Override
    public final void onError(TPCSDKException e)
    {
        {
            int s = stateIndex;
            tempState = ((s ^ 0x1F) + ((s & 0x1F) << 1)) % 0x80;
        }

        // The error is handed on as received, with no wrapping or code change.
        callback.onError(e);

        stateIndex = (tempState + 0x1F) % 0x80;
    }

    public static int tempState;
    public static int stateIndex = 1;
}

/*
 * Runs on a looper and walks an iterator of CardInfo objects, one token status lookup at a time.
 * Message 5 takes the next card and posts it as message 6 to the manager's handler; when the
 * iterator is empty, it ends the walk through ProvisioningState.notifySuccess with an empty
 * identifier. Message 6 builds a TokenStatusRequest for that card and attaches a
 * WalletCompleteListener, which posts message 5 again after an unmapped failure. Any other message
 * code only steps the counters.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import common.Tasks;

import gmsapi.ApiClient;

import java.util.Iterator;

import payment.wallet.CardInfo;
import payment.wallet.WalletConfig;

import requests.TokenStatusRequest;

import tapandpay.PaymentComponent;
import tapandpay.ResultConverter;

import tpc.core.TpcHelper;

public final class WalletHandler extends Handler {
    // Counters whose parity selects the guard branches below.
    public static int state;
    public static int sequence = 1;
    public final ProvisioningState manager;
    /**
     * Cards are taken from this iterator one per message 5. Once it is exhausted, the next message
     * 5 ends the walk.
     */
    public final Iterator messages;
    public final ResultCallback callback;
    public final WalletConfig config;

    public WalletHandler(
            final ProvisioningState manager,
            final Looper looper,
            final Iterator messages,
            final ResultCallback callback,
            final WalletConfig config
    ) {
        super(looper);
        this.manager = manager;
        this.messages = messages;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void handleMessage(Message msg) {
        sequence = (state + 43) % 128;
        int what = msg.what;
        if (what != 5) {
            if (what == 6) {
                final CardInfo request = (CardInfo) msg.obj;
                int counter = ProvisioningState.counter;
                ProvisioningState.tick = (counter + 87) % 128;
                final PaymentComponent client = this.manager.client;
                ProvisioningState.tick = (counter + 83) % 128;
                // The request code comes from the configured token through TpcHelper.codeOf and is
                // sent together with the card's identifier.
                int code = TpcHelper.codeOf(this.config.getToken());
                String identifier = request.getIdentifier();
                client.service.getClass();
                ApiClient apiClient;
                TokenStatusRequest statusRequest = new TokenStatusRequest(apiClient = client.apiClient, code, identifier);
                apiClient.enqueue(statusRequest);
                Tasks.toTask(statusRequest, ResultConverter.INSTANCE)
                        .addOnCompleteListener(new WalletCompleteListener(this, request, this.callback));
                sequence = (state + 43) % 128;
            }
        } else {
            Iterator it = this.messages;
            if (!it.hasNext()) {
                int next = sequence + 33;
                state = next % 128;
                // The end-of-list value is 81 or 116, chosen by the parity of the counter. It
                // reaches GooglePayRequest with an empty identifier.
                ProvisioningState.notifySuccess(this.manager, "", next % 2 != 0 ? 81 : 116, this.callback);
                int after = state + 29;
                sequence = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return;
            }
            final Message nextMessage = new Message();
            nextMessage.what = 6;
            nextMessage.obj = it.next();
            // The next message goes through the manager's handler field, not this instance; the
            // two are the same only when this handler is the one stored there.
            ProvisioningState.getHandler(this.manager).sendMessage(nextMessage);
            state = (sequence + 111) % 128;
        }
        int next = sequence + 11;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}

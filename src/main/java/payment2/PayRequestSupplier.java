/*
 * Supplies a CardRequest for Samsung Pay. get() stores the payload as the request message, marks
 * the request with ProviderType.SAMSUNG_PAY through setResult and returns it. Along the way it
 * rolls CardRequest's shared stateA and stateB counters and sets SamsungPayProvisioner.pathState
 * from pathIndex.
 */
package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

import util.Arithmetic;

public final class PayRequestSupplier implements ValueSupplier {
    public final String payload;

    public PayRequestSupplier(String payload) {
        this.payload = payload;
    }

    @Override
    public final Object get() {
        String tag = SamsungPayProvisioner.CLASS_NAME;
        CardRequest req = new CardRequest();
        // stateB becomes (stateA + 93) % 128.
        int step = CardRequest.stateA + 93;
        int next = step % 128;
        CardRequest.stateB = next;
        int parity = step % 2;
        req.message = payload;
        if (parity != 0) {
            int trap = 32 / 0;
        }
        int sum = (next ^ 0x62) + ((next & 0x62) << 1);
        // The bit mixing reduces to stateA = (next + 97) % 128; for example, next 5 gives sum 103
        // and stateA 102.
        CardRequest.stateA = (~sum + (sum << 1)) % 128;
        req.setResult(ProviderType.SAMSUNG_PAY);
        int seed = SamsungPayProvisioner.pathIndex;
        SamsungPayProvisioner.pathState = Arithmetic.subtractMod((seed | 0x1e) << 1, seed ^ 0x1e, 1, 128);
        return req;
    }
}

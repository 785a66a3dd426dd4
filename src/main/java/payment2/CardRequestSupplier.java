/*
 * Each get builds a new CardRequest and also advances the static counters of CardRequest and
 * SessionState, so every call changes state that other classes such as ResultUnwrapper also read.
 */
package payment2;

import payment.wallet.SessionState;
import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Builds a fresh CardRequest for GOOGLE_PAY with request code 116 and a null payload.
 */
public final class CardRequestSupplier implements ValueSupplier {
    /**
     * Adds offset to the hash of value and scales the sum by factor; for example, value 5, offset
     * 1 and factor 3 give (5 + 1) * 3 = 18.
     */
    public static int combineHash(int offset, int factor, long value) {
        return (Long.hashCode(value) + offset) * factor;
    }

    @Override
    public Object get() {
        CardRequest cardState = new CardRequest();
        cardState.setResult(ProviderType.GOOGLE_PAY);
        cardState.setCode(116);
        int last = CardRequest.stateA;
        cardState.title = null;
        CardRequest.stateB = (last + 83) % 128;
        CardRequest.advanceState();
        int seed = SessionState.lastIndex;
        // Equals seed + 63.
        int sum = ((seed | 0x3f) << 1) - (seed ^ 0x3f);
        SessionState.nextIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return cardState;
    }
}

package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Builds a fresh CardState for GOOGLE_PAY with request code 116 and a null payload.
 */
public final class CardRequestSupplier implements ValueSupplier {
    public static int combineHash(int offset, int factor, long value) {
        return (Long.hashCode(value) + offset) * factor;
    }

    @Override
    public Object get() {
        CardState cardState = new CardState();
        cardState.setProviderType(ProviderType.GOOGLE_PAY);
        cardState.setRequestCode(116);
        int last = CardState.lastIndex;
        cardState.payload = null;
        CardState.nextIndex = (last + 83) % 128;
        // Called after the fields are set; an odd BookingUiState2 counter throws instead of
        // returning the state.
        CardState.prepare();
        int seed = BookingUiState2.lastSeed;
        int sum = ((seed | 0x3f) << 1) - (seed ^ 0x3f);
        BookingUiState2.nextSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return cardState;
    }
}

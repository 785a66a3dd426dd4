package payment2;

import payment.wallet.SessionState;
import provisioning.DigitizedStatus;

import payment.wallet.ValueSupplier;

/**
 * Passes the wrapped supplier's value through as a DigitizedStatus.
 */
public final class ResultUnwrapper implements ValueSupplier {
    public final ValueSupplier source;

    public ResultUnwrapper(ValueSupplier valueSupplier) {
        this.source = valueSupplier;
    }

    @Override
    public final Object get() {
        int last = SessionState.lastIndex;
        int sum = ((last | 0x19) << 1) - (last ^ 0x19);
        SessionState.nextIndex = sum % 128;
        int parity = sum % 2;
        // The source is read before the parity check, so its get runs even when this method then
        // throws; a non-DigitizedStatus value throws ClassCastException.
        DigitizedStatus providerResult = (DigitizedStatus) this.source.get();
        if (parity != 0) {
            throw null;
        }
        SessionState.lastIndex = (SessionState.nextIndex + 77) % 128;
        return providerResult;
    }
}

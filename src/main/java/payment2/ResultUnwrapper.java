package payment2;

import provider.ProviderResult;

import payment.wallet.ValueSupplier;

/**
 * Passes the wrapped supplier's value through as a ProviderResult.
 */
public final class ResultUnwrapper implements ValueSupplier {
    public final ValueSupplier source;

    public ResultUnwrapper(ValueSupplier valueSupplier) {
        this.source = valueSupplier;
    }

    @Override
    public final Object get() {
        int last = BookingUiState2.SessionState.lastIndex;
        int sum = ((last | 0x19) << 1) - (last ^ 0x19);
        BookingUiState2.SessionState.nextIndex = sum % 128;
        int parity = sum % 2;
        // The source is read before the parity check, so its get runs even when this method then
        // throws; a non-ProviderResult value throws ClassCastException.
        ProviderResult providerResult = (ProviderResult) this.source.get();
        if (parity != 0) {
            throw null;
        }
        BookingUiState2.SessionState.lastIndex = (BookingUiState2.SessionState.nextIndex + 77) % 128;
        return providerResult;
    }
}

/*
 * A ValueSupplier whose get() builds a new HUAWEI_PAY CardRequest on every call and steps the
 * static counters of CardRequest and CardProvisioningCallback.
 */
package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Supplies a CardRequest for HUAWEI_PAY after registering the purchase session.
 */
public final class HuaweiPayTaskFirst implements ValueSupplier {
    public final CardProvisioningCallback purchaseResult;

    public HuaweiPayTaskFirst(CardProvisioningCallback purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        CardProvisioningCallback purchaseResult = this.purchaseResult;
        CardRequest providerRequest = new CardRequest();
        providerRequest.setResult(ProviderType.HUAWEI_PAY);
        CardRequest.advanceState();
        // getClass() throws NullPointerException when paymentService is null, so get() fails
        // before returning a request.
        purchaseResult.paymentService.getClass();
        CardRequest.checkState();
        int i = CardProvisioningCallback.checkState;
        int i2 = i & 91;
        int i3 = -(-(i ^ 91 | i2));
        // (i & 91) + (i | 91) equals i + 91, so checkToggle becomes (checkState + 91) % 128; for
        // example, checkState 50 gives 13.
        CardProvisioningCallback.checkToggle = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return providerRequest;
    }
}

/*
 * Builds a fresh HUAWEI_PAY CardRequest per get() call and steps the shared static counters.
 */
package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

public final class HuaweiPayTaskSecond implements ValueSupplier {
    public final CardProvisioningCallback purchaseResult;

    public HuaweiPayTaskSecond(CardProvisioningCallback purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        CardProvisioningCallback purchaseResult = this.purchaseResult;
        CardRequest providerRequest = new CardRequest();
        providerRequest.setResult(ProviderType.HUAWEI_PAY);
        CardRequest.advanceState();
        // A null paymentService makes getClass() throw here.
        purchaseResult.paymentService.getClass();
        CardRequest.checkState();
        // Unlike its siblings it writes checkState, taken from checkToggle + 3; checkToggle 126
        // gives 1.
        CardProvisioningCallback.checkState = (CardProvisioningCallback.checkToggle + 3) % 128;
        return providerRequest;
    }
}

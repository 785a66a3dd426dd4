/*
 * Builds a HUAWEI_PAY CardRequest per get() call, but returns it only when the updated counter sum
 * is even.
 */
package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

public final class HuaweiPayTaskThird implements ValueSupplier {
    public final CardProvisioningCallback purchaseResult;

    public HuaweiPayTaskThird(CardProvisioningCallback purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        CardProvisioningCallback purchaseResult = this.purchaseResult;
        CardRequest providerRequest = new CardRequest();
        providerRequest.setResult(ProviderType.HUAWEI_PAY);
        CardRequest.advanceState();
        // getClass() throws NullPointerException when paymentService is null.
        purchaseResult.paymentService.getClass();
        CardRequest.checkState();
        int i = CardProvisioningCallback.checkState;
        // i2 is checkState + 95; checkState 1 gives 96, which is even, so the request is returned,
        // while an odd i2 throws null instead.
        int i2 = ((i | 95) << 1) - (i ^ 95);
        CardProvisioningCallback.checkToggle = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return providerRequest;
    }
}

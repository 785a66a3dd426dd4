/*
 * Same supplier shape as the other HUAWEI_PAY tasks: a new CardRequest per get(), with its own
 * step size for checkToggle.
 */
package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

public final class HuaweiPayTaskFourth implements ValueSupplier {
    public final CardProvisioningCallback purchaseResult;

    public HuaweiPayTaskFourth(CardProvisioningCallback purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        CardProvisioningCallback purchaseResult = this.purchaseResult;
        CardRequest providerRequest = new CardRequest();
        providerRequest.setResult(ProviderType.HUAWEI_PAY);
        CardRequest.advanceState();
        // Fails with NullPointerException when paymentService is null.
        purchaseResult.paymentService.getClass();
        CardRequest.checkState();
        int i = CardProvisioningCallback.checkState;
        int i2 = i & 57;
        int i3 = i ^ 57 | i2;
        // 2 * (a | b) - (a ^ b) equals a + b, here i + 57; checkState 100 gives checkToggle 29.
        CardProvisioningCallback.checkToggle = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        return providerRequest;
    }
}

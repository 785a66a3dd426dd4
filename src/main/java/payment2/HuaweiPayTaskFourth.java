package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Builds the HUAWEI_PAY request and returns it without any throw.
 */
public final class HuaweiPayTaskFourth implements ValueSupplier {
    public final PurchaseResult purchaseResult;

    public HuaweiPayTaskFourth(PurchaseResult purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        PurchaseResult purchaseResult = this.purchaseResult;
        ProviderRequest providerRequest = new ProviderRequest();
        providerRequest.setProvider(ProviderType.HUAWEI_PAY);
        // The session is registered between prepare and complete, the same as the other three
        // tasks.
        ProviderRequest.prepare();
        ProviderRegistry.register(purchaseResult.session);
        ProviderRequest.complete();
        int i = PurchaseResult.stateIndex;
        int i2 = i & 57;
        int i3 = i ^ 57 | i2;
        // (i2 | i3) << 1 minus (i3 ^ i2) is i2 + i3, which is i + 57, mod 128.
        PurchaseResult.stateFlag = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        return providerRequest;
    }
}

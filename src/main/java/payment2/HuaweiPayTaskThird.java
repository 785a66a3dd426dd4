package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Builds the HUAWEI_PAY request, then may throw depending on the counter.
 */
public final class HuaweiPayTaskThird implements ValueSupplier {
    public final PurchaseResult purchaseResult;

    public HuaweiPayTaskThird(PurchaseResult purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        PurchaseResult purchaseResult = this.purchaseResult;
        ProviderRequest providerRequest = new ProviderRequest();
        providerRequest.setProvider(ProviderType.HUAWEI_PAY);
        // prepare, register and complete run before the parity check, so registration has already
        // happened if the throw occurs.
        ProviderRequest.prepare();
        ProviderRegistry.register(purchaseResult.session);
        ProviderRequest.complete();
        int i = PurchaseResult.stateIndex;
        // This is i + 95. An odd result throws and the built request is not returned.
        int i2 = ((i | 95) << 1) - (i ^ 95);
        PurchaseResult.stateFlag = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return providerRequest;
    }
}

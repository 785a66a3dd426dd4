package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Supplies a ProviderRequest for HUAWEI_PAY after registering the purchase session.
 */
public final class HuaweiPayTaskFirst implements ValueSupplier {
    public final PurchaseResult purchaseResult;

    public HuaweiPayTaskFirst(PurchaseResult purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        PurchaseResult purchaseResult = this.purchaseResult;
        ProviderRequest providerRequest = new ProviderRequest();
        providerRequest.setProvider(ProviderType.HUAWEI_PAY);
        // Registration is bracketed by prepare and complete. Keep this order so the session is
        // registered between them.
        ProviderRequest.prepare();
        ProviderRegistry.register(purchaseResult.session);
        ProviderRequest.complete();
        int i = PurchaseResult.stateIndex;
        int i2 = i & 91;
        // i2 + (i ^ 91 | i2) is i + 91, so stateFlag becomes (stateIndex + 91) % 128.
        int i3 = -(-(i ^ 91 | i2));
        PurchaseResult.stateFlag = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return providerRequest;
    }
}

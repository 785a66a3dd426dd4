package payment2;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

/**
 * Same request as HuaweiPayTaskFirst, with a different counter step.
 */
public final class HuaweiPayTaskSecond implements ValueSupplier {
    public final PurchaseResult purchaseResult;

    public HuaweiPayTaskSecond(PurchaseResult purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    @Override
    public final Object get() {
        PurchaseResult purchaseResult = this.purchaseResult;
        ProviderRequest providerRequest = new ProviderRequest();
        providerRequest.setProvider(ProviderType.HUAWEI_PAY);
        // The session is registered between prepare and complete, in the same order as the other
        // tasks.
        ProviderRequest.prepare();
        ProviderRegistry.register(purchaseResult.session);
        ProviderRequest.complete();
        // Moves stateIndex to stateFlag + 3, mod 128.
        PurchaseResult.stateIndex = (PurchaseResult.stateFlag + 3) % 128;
        return providerRequest;
    }
}

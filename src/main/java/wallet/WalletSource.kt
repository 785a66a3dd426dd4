package wallet

import remote.api.PaymentMethodApi

/**
 * The wallet data source that `app.di.modules.DataModule` binds, over the back end's `PaymentMethodApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class WalletSource(@Suppress("UNUSED_PARAMETER") api: PaymentMethodApi)

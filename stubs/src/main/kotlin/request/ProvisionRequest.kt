// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package request

import com.google.android.gms.tapandpay.issuer.UserAddress

/**
 * What a card push asks the wallet (PushTokenizeRequest): the token service provider, the network, the opaque payment
 * card, the display name, the card's last digits, the holder's address and whether it is a transit card.
 */
class ProvisionRequest(
    @JvmField val tokenServiceProvider: Int,
    @JvmField val network: Int,
    @JvmField val opaquePaymentCard: ByteArray?,
    @JvmField val displayName: String?,
    @JvmField val lastDigits: String?,
    @JvmField val userAddress: UserAddress?,
    @JvmField val isTransit: Boolean
)

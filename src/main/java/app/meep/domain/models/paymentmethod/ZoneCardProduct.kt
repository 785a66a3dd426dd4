/*
 * Describes a product sold for a company zone, with optional price, zone and quantity data, flags
 * for wallet, open price, last stock and purchasability, and a product type defaulting to NONE.
 */
package app.meep.domain.models.paymentmethod

import app.meep.domain.models.Fare
import app.meep.domain.models.companyZone.CompanyZoneId

data class ZoneCardProduct(
    val id: ZoneCardProductId,
    val companyZoneId: CompanyZoneId,
    val czid: String?,
    val name: String,
    val finalPrice: Fare?,
    val zoneid: Int?,
    val quantity: Int?,
    val htmlDescription: String,
    val imageUrl: String?,
    val productType: ZoneCardProductType = ZoneCardProductType.NONE,
    val isWallet: Boolean,
    val isOpenPrice: Boolean,
    val lastStock: Boolean,
    val isPurchasable: Boolean,
) {

    /**
     * True only when both isWallet and isOpenPrice are set; productType is not consulted.
     */
    fun isOther() = isWallet && isOpenPrice

}

/*
 * Holds one passenger's reserved leg in a company zone, with its token, fare, limit dates,
 * optional ticket and the cancellation and invoice flags. It implements java.io.Serializable, so
 * every non-transient property value must be serializable too, or writing an instance fails at
 * runtime.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.companyZone.CompanyZone
import java.io.Serializable
import java.time.OffsetDateTime

data class CompanyZoneLegReserve(
	private val id: Long?,
	val passengerId: String,
	val companyZone: CompanyZone?,
	val companyZoneReserveId: CompanyZoneReserveId?,
	val companyZoneReserveDataMap: CompanyZoneReserveDataMap?,
	val token: CompanyZoneLegReserveToken,
	val type: String,
	val activationActionLimitDate: OffsetDateTime?,
	val noRefundCancellationLimitDate: OffsetDateTime?,
	val fare: Fare,
	val hasAppliedPromotion: Boolean,
	val travelTicket: TravelTicket?,
	val cancelable: Boolean,
	val cancelledOperator: Boolean,
	val productId: ProductId?,
	val hasInternalInvoice: Boolean,
	val hasExternalInvoice: Boolean,
) : Serializable

/*
 * Builds one shared leg reserve in a bus company zone, with fixed ids and tokens, a zero EUR fare,
 * no ticket or product and every flag false. The JvmName makes Java callers reach it through the
 * CompanyZoneLegReserveKt class.
 */
@file:JvmName("CompanyZoneLegReserveKt")

package app.meep.domain.models.reserve

import app.meep.domain.models.toFare
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import java.time.OffsetDateTime

val fakeCompanyZoneLegReserve = CompanyZoneLegReserve(
	id = 123,
	passengerId = "122",
	companyZone = fakeBusCompanyZone,
	companyZoneReserveId = CompanyZoneReserveId("1212"),
	companyZoneReserveDataMap = null,
	token = CompanyZoneLegReserveToken("1212"),
	type = fakeBusCompanyZone.transportMode.name,
	activationActionLimitDate = OffsetDateTime.now(),
	noRefundCancellationLimitDate = null,
	fare = 0.toDouble().toFare("EUR"),
	hasAppliedPromotion = false,
	travelTicket = null,
	cancelable = false,
	cancelledOperator = false,
	productId = null,
	hasInternalInvoice = false,
	hasExternalInvoice = false
)

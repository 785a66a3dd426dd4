// Stand-in for the app's back end (see LocalBackend.kt): the tickets endpoints: the products on sale in a company zone
// (seed `products`), selling them (charged through the billing service), the tickets the user bought (the seed's
// `soldTickets` of that user's email at first, kept with the user, and those sold meanwhile) and cancelling them; the
// lottery of the user's trips (one ticket a trip of the month, drawn monthly, the seed's `lotteryDraws` naming the winners).
package app.stubs.backend

import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import kotlin.math.roundToInt

/** The tickets the user bought, kept with the user: the seed's `soldTickets` of their email at first. */
@Suppress("UNCHECKED_CAST")
private fun LocalBackend.soldOf(user: MutableMap<String, Any?>): MutableList<MutableMap<String, Any?>> =
    user.getOrPut("soldTickets") {
        (seed["soldTickets"] as? List<Map<String, Any?>>).orEmpty().filter { it["email"] == user["email"] }.map { (it - "email").toMutableMap() }.toMutableList()
    } as MutableList<MutableMap<String, Any?>>

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.productsOf(companyZoneId: String) =
    (seed["products"] as List<Map<String, Any?>>).filter { it["companyZoneId"] == companyZoneId }

/** GET fares/api/v1/products/{companyZoneId}: the company zone's products, each with its final price (minor units). */
internal fun LocalBackend.products(companyZoneId: String): LocalBackend.Answer = LocalBackend.Answer(200, productsOf(companyZoneId).map {
    mapOf("id" to it["id"], "name" to it["name"], "finalPrice" to mapOf(
        "currency" to mapOf("currencyCode" to it["currency"], "fractionDigits" to 2),
        "value" to ((it["price"] as Number).toDouble() * 100).roundToInt(), "farePriceType" to "FIXED",
    ))
})

/** GET booking/api/v1/product/sold?czid=: the user's bought tickets of that company zone (cancelled ones with their date). */
internal fun LocalBackend.soldTickets(user: MutableMap<String, Any?>, companyZoneId: String?): LocalBackend.Answer =
    LocalBackend.Answer(200, soldOf(user).filter { it["companyZoneId"] == companyZoneId }.map { it - "companyZoneId" })

/**
 * POST booking/api/v1/product/sell?czid=&paymentMethodToken= with `[{id, quantity}]`: charges the products' total through
 * billing (declined: 402, nothing sold); paid, one ticket per unit under one purchase code.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.sellTickets(request: LocalBackend.Request, user: MutableMap<String, Any?>): LocalBackend.Answer {
    val companyZoneId = request.query["czid"].orEmpty()
    val items = (json.fromJson(request.text) as? List<Map<String, Any?>>).orEmpty()
    val lines = items.map { item ->
        val id = (item["id"] as? Number)?.toLong()?.toString() ?: item["id"].toString()
        val product = productsOf(companyZoneId).firstOrNull { it["id"] == id }
            ?: return LocalBackend.Answer(404, mapOf("message" to "No product $id in company zone $companyZoneId"))
        product to ((item["quantity"] as? Number)?.toInt() ?: 1)
    }
    if (lines.isEmpty() || lines.any { it.second < 1 }) return LocalBackend.Answer(400, mapOf("message" to "Nothing to sell"))
    val total = lines.sumOf { (product, quantity) -> (product["price"] as Number).toDouble() * quantity }
    if (!billing.charge(total, request.query["paymentMethodToken"])) return paymentDeclined()
    val sold = soldOf(user)
    val code = "PC-${sold.size + 1}"
    lines.forEach { (product, quantity) ->
        repeat(quantity) {
            sold += mutableMapOf("id" to "T-${sold.size + 1}", "internalProductId" to product["id"], "name" to product["name"],
                "purchaseCode" to code, "imageId" to "ticket", "cancelationDate" to null, "companyZoneId" to companyZoneId)
        }
    }
    return LocalBackend.Answer(200, null)
}

/** PUT booking/api/v1/product/{companyZoneId}/sold/cancel with `[{id, purchaseCode}]`: cancels those tickets of the user (404 for one not theirs). */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.cancelTickets(request: LocalBackend.Request, user: MutableMap<String, Any?>, companyZoneId: String): LocalBackend.Answer {
    val items = (json.fromJson(request.text) as? List<Map<String, Any?>>).orEmpty()
    val tickets = items.map { item ->
        soldOf(user).firstOrNull { it["id"] == item["id"] && it["purchaseCode"] == item["purchaseCode"] && it["companyZoneId"] == companyZoneId }
            ?: return LocalBackend.Answer(404, mapOf("message" to "No ticket ${item["id"]}"))
    }
    if (tickets.isEmpty()) return LocalBackend.Answer(400, mapOf("message" to "Nothing to cancel"))
    if (tickets.any { it["cancelationDate"] != null }) return LocalBackend.Answer(400, mapOf("message" to "Already cancelled"))
    val now = OffsetDateTime.now().toString()
    tickets.forEach { it["cancelationDate"] = now }
    return LocalBackend.Answer(200, null)
}

/**
 * GET payment/api/v1/lottery: the user's lottery: `WITH_CARD` once they saved a payment method (else `NO_CARD`); this
 * month's period with its trips; a draw per month of the seed's `lotteryDraws` (drawn, won where it names the user) and
 * this month's, in progress, each with the user's trips of that month as tickets; the next draw on the 1st at noon.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.lottery(user: MutableMap<String, Any?>): LocalBackend.Answer {
    val month = YearMonth.now(ZoneOffset.UTC)
    fun start(m: YearMonth) = m.atDay(1).atStartOfDay().atOffset(ZoneOffset.UTC)
    fun end(m: YearMonth) = m.atEndOfMonth().atTime(LocalTime.MAX).atOffset(ZoneOffset.UTC)
    fun trips(m: YearMonth) = reservesOf(user).count { r -> (r["date"] as? String)?.let { YearMonth.from(OffsetDateTime.parse(it)) } == m }
    val draws = (seed["lotteryDraws"] as? List<Map<String, Any?>>).orEmpty().map { draw ->
        val m = YearMonth.parse(draw["month"] as String)
        mapOf("startDate" to start(m).toString(), "endDate" to end(m).toString(), "ticketsAmount" to trips(m),
            "winner" to (user["email"] in (draw["winners"] as List<String>)), "status" to "DRAWN")
    }
    val current = mapOf("startDate" to start(month).toString(), "endDate" to end(month).toString(), "ticketsAmount" to trips(month),
        "winner" to false, "status" to "IN_PROGRESS")
    val hasCard = (user["walletMethods"] as? List<*>).orEmpty().isNotEmpty()
    return LocalBackend.Answer(200, mapOf(
        "status" to if (hasCard) "WITH_CARD" else "NO_CARD",
        "updateDate" to OffsetDateTime.now().toString(),
        "period" to mapOf("startDate" to start(month).toString(), "endDate" to end(month).toString(), "tapsAmount" to trips(month)),
        "lotteryList" to listOf(current) + draws,
        "nextDraw" to mapOf("date" to month.plusMonths(1).atDay(1).atTime(12, 0).atOffset(ZoneOffset.UTC).toString(), "month" to month.plusMonths(1).monthValue),
    ))
}

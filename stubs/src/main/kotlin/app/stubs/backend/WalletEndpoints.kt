// Stand-in for the wallet part of the app's back end (PaymentMethodApi): the payment methods a zone offers (seed
// `zonePaymentMethods`) with the signed-in user's own ones, kept in memory per user. A card is stored as given; no card is
// charged.
package app.stubs.backend

import java.util.UUID

/**
 * The signed-in user's saved payment methods (each with the token of the zone payment method it belongs to): the seed's
 * `walletMethods` of their email at first (a card saved through the operator's web page, which this host can't show).
 */
@Suppress("UNCHECKED_CAST")
private fun LocalBackend.walletMethods(user: MutableMap<String, Any?>): MutableList<MutableMap<String, Any?>> =
    user.getOrPut("walletMethods") {
        (seed["walletMethods"] as? List<Map<String, Any?>>).orEmpty().filter { it["email"] == user["email"] }.map { (it - "email").toMutableMap() }.toMutableList()
    } as MutableList<MutableMap<String, Any?>>

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.zonePaymentMethods(zone: String): List<Map<String, Any?>> =
    (seed["zonePaymentMethods"] as? Map<String, List<Map<String, Any?>>>)?.get(zone).orEmpty()

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.zonePaymentMethod(token: String): Map<String, Any?>? =
    (seed["zonePaymentMethods"] as? Map<String, List<Map<String, Any?>>>)?.values?.flatten()?.firstOrNull { it["token"] == token }

/** The zone's payment methods (only those of type `pmf` when given), each with the user's saved ones of it. */
internal fun LocalBackend.walletList(user: MutableMap<String, Any?>, zone: String, type: String?): LocalBackend.Answer {
    val saved = walletMethods(user)
    return LocalBackend.Answer(200, zonePaymentMethods(zone).filter { type == null || it["type"] == type }.map { zpm ->
        mapOf("zonePaymentMethod" to zpm, "userPaymentMethods" to saved.filter { it["zonePaymentMethodToken"] == zpm["token"] }.map { it - "zonePaymentMethodToken" })
    })
}

/** Stores a card of the zone payment method [zpmToken]: the first one of the user becomes the default. */
private fun LocalBackend.saveCard(user: MutableMap<String, Any?>, zpmToken: String, card: Map<String, Any?>): MutableMap<String, Any?> {
    val saved = walletMethods(user)
    val method = mutableMapOf<String, Any?>("token" to UUID.randomUUID().toString(), "default" to saved.isEmpty(), "acceptPayments" to true, "imageUrl" to "", "zonePaymentMethodToken" to zpmToken)
    method.putAll(card)
    saved += method
    return method
}

private fun cardNumberError(number: String?): LocalBackend.Answer? =
    if (number == null || !number.matches(Regex("\\d{8,19}")))
        LocalBackend.Answer(400, mapOf(
            "timestamp" to System.currentTimeMillis(),
            "errors" to listOf(mapOf("id" to "INVALID_CARD_NUMBER", "message" to "Invalid card number", "level" to "ERROR", "args" to listOf("cardNumber"))),
        ))
    else null

/** Adds a card to the zone payment method named in the body: stored as given with its expiry (`MM/yyyy`), answered as created. */
internal fun LocalBackend.walletAddCard(user: MutableMap<String, Any?>, fields: Map<String, Any?>): LocalBackend.Answer {
    val zpm = zonePaymentMethod(fields["paymentMethodToken"] as? String ?: "") ?: return LocalBackend.Answer(404)
    val number = fields["customerNumber"] as? String
    cardNumberError(number)?.let { return it }
    val expiry = java.time.YearMonth.now().plusYears(4)
    saveCard(user, zpm["token"] as String, mapOf("type" to zpm["type"], "cardType" to zpm["type"], "cardNumber" to number, "last4" to number!!.takeLast(4), "maskedNumber" to "**** " + number.takeLast(4),
        "expirationDate" to "%02d/%d".format(expiry.monthValue, expiry.year)))
    return LocalBackend.Answer(200, mapOf("status" to "CREATED", "cardData" to mapOf("expirationYear" to expiry.year.toString(), "expirationMonth" to "%02d".format(expiry.monthValue), "cardNumber" to number)))
}

/** Links an external transport card by its number to the zone payment method [zpmToken]. */
internal fun LocalBackend.walletLinkCard(user: MutableMap<String, Any?>, zpmToken: String, number: String?): LocalBackend.Answer {
    val zpm = zonePaymentMethod(zpmToken) ?: return LocalBackend.Answer(404)
    cardNumberError(number)?.let { return it }
    saveCard(user, zpmToken, mapOf(
        "type" to zpm["type"], "cardType" to zpm["type"], "cardTypeName" to zpm["cardTypeName"], "cardNumber" to number, "idCard" to number,
        "last4" to number!!.takeLast(4), "maskedNumber" to "**** " + number.takeLast(4), "balance" to 0.0,
        "currency" to mapOf("currencyCode" to "EUR", "fractionDigits" to 2), "validityStatus" to "VALID",
    ))
    return LocalBackend.Answer(200, mapOf("success" to true, "showIdCard" to false, "showPin" to false))
}

/** Makes [token] the user's default payment method. */
internal fun LocalBackend.walletSetDefault(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val saved = walletMethods(user)
    if (saved.none { it["token"] == token }) return LocalBackend.Answer(404)
    saved.forEach { it["default"] = it["token"] == token }
    return LocalBackend.Answer(200)
}

/** Removes the user's payment method [token]; the first left becomes the default when the default went. */
internal fun LocalBackend.walletDelete(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val saved = walletMethods(user)
    val removed = saved.firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404)
    saved.remove(removed)
    if (removed["default"] == true) saved.firstOrNull()?.set("default", true)
    return LocalBackend.Answer(200)
}

/** Sends the card's security code to the user by email. */
internal fun LocalBackend.walletSendCvv(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer =
    if (walletMethods(user).any { it["token"] == token }) LocalBackend.Answer(200, message = "security code sent to ${user["email"]}")
    else LocalBackend.Answer(404)

/**
 * The history of the user's card [token]: the seed's `cardTransactions` under its number (the operator's record of that
 * card), newest first; `fromDate`/`toDate` (yyyy-MM-dd) bound it and `lastTransactions=true` keeps the last ten.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.walletTransactions(user: MutableMap<String, Any?>, token: String, query: Map<String, String>): LocalBackend.Answer {
    val card = walletMethods(user).firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404)
    val from = query["fromDate"]?.takeIf { it.isNotEmpty() }?.let(java.time.LocalDate::parse)
    val to = query["toDate"]?.takeIf { it.isNotEmpty() }?.let(java.time.LocalDate::parse)
    val at = { t: Map<String, Any?> -> java.time.OffsetDateTime.parse(t["timeStamp"] as String) }
    val history = (seed["cardTransactions"] as? Map<String, List<Map<String, Any?>>>)?.get(card["cardNumber"]).orEmpty()
        .filter { (from == null || !at(it).toLocalDate().isBefore(from)) && (to == null || !at(it).toLocalDate().isAfter(to)) }
        .sortedByDescending(at).map { withValoration(card["cardNumber"], it) }  // SurveyEndpoints.kt
    return LocalBackend.Answer(200, mapOf("content" to if (query["lastTransactions"] == "true") history.take(10) else history))
}

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.zoneCardProducts(zone: String): List<Map<String, Any?>> =
    (seed["zoneCardProducts"] as? Map<String, List<Map<String, Any?>>>)?.get(zone).orEmpty()

/** The zone's card products (seed `zoneCardProducts`), only those of `productType` when given. */
internal fun LocalBackend.walletZoneProducts(zone: String, type: String?): LocalBackend.Answer =
    LocalBackend.Answer(200, zoneCardProducts(zone).filter { type.isNullOrEmpty() || it["productType"] == type })

/** The zone's products on sale for the user's card [token]: those of the card's zone payment method. */
internal fun LocalBackend.walletCardProducts(user: MutableMap<String, Any?>, zone: String, token: String): LocalBackend.Answer {
    val card = walletMethods(user).firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404)
    return LocalBackend.Answer(200, zoneCardProducts(zone).filter { it["zonePaymentMethodToken"] == card["zonePaymentMethodToken"] })
}

/**
 * Buys product `productid` of company zone `czid` with the user's payment method `paymentMethodToken`, charged through the
 * billing service (its price, or `amount` for an open price): declined, 402; paid, the pack is sold to the user.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.walletBuyProduct(user: MutableMap<String, Any?>, query: Map<String, String>): LocalBackend.Answer {
    val product = (seed["zoneCardProducts"] as? Map<String, List<Map<String, Any?>>>)?.values?.flatten()
        ?.firstOrNull { it["id"] == query["productid"] && it["czid"] == query["czid"] } ?: return LocalBackend.Answer(404)
    val amount = query["amount"] ?: ((product["finalPrice"] as? Map<String, Any?>)?.get("value"))
    if (!billing.charge(amount, query["paymentMethodToken"])) return paymentDeclined()
    val sold = user.getOrPut("packsSold") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
    sold += mapOf("productId" to product["id"], "card" to query["paymentTransportMethodToken"], "amount" to amount)
    return LocalBackend.Answer(200, listOf(mapOf("message" to "${product["name"]} bought", "transactionUid" to UUID.randomUUID().toString())))
}

/**
 * Links the loyalty card of the zone payment method [zpmToken] (`updateInternal` with `customerNumber` and
 * `additionalData`: the account's identity document number, the operation and its password): a `login` must match one of
 * the seed's `loyaltyAccounts` (400, the form's error, else); a `register` must name a new document. Stored as the user's loyalty card.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.walletLinkLoyaltyCard(user: MutableMap<String, Any?>, zpmToken: String, fields: Map<String, Any?>): LocalBackend.Answer {
    val zpm = zonePaymentMethod(zpmToken) ?: return LocalBackend.Answer(404)
    val document = (fields["customerNumber"] as? String).orEmpty().trim().uppercase()
    val extra = fields["additionalData"] as? Map<String, Any?>
    val password = extra?.get("password") as? String
    val known = (seed["loyaltyAccounts"] as? List<Map<String, Any?>>).orEmpty().firstOrNull { it["documentNumber"] == document }
    val refused = document.isEmpty() || password.isNullOrEmpty() ||
        (extra?.get("operationType") == "login" && known?.get("password") != password) ||
        (extra?.get("operationType") == "register" && known != null)
    if (refused) return LocalBackend.Answer(400, mapOf(
        "timestamp" to System.currentTimeMillis(),
        "errors" to listOf(mapOf("id" to "LOYALTY_LOGIN_FAILED", "message" to "Wrong document or password", "level" to "ERROR", "args" to listOf("customerNumber"))),
    ))
    saveCard(user, zpmToken, mapOf(
        "type" to zpm["type"], "cardType" to zpm["type"], "cardTypeName" to zpm["cardTypeName"], "customerNumber" to document,
        "cardNumber" to "AP-" + document, "customerName" to user["name"], "validityStatus" to "VALID",
    ))
    return LocalBackend.Answer(200)
}

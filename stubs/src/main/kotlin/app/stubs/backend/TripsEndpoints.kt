// Stand-in for the app's back end (see LocalBackend.kt): the trips endpoints: the signed-in user's reserves (the seed's
// reserves of that user's email, and those booked meanwhile), one reserve by its token and the ticket of a leg reserve.
package app.stubs.backend

import java.time.LocalDate
import java.time.OffsetDateTime

/** The signed-in user's reserves, kept with the user: the seed's reserves of their email at first, newest first. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.reservesOf(user: MutableMap<String, Any?>): MutableList<MutableMap<String, Any?>> =
    user.getOrPut("reserves") {
        (seed["reserves"] as? List<Map<String, Any?>>).orEmpty().filter { it["email"] == user["email"] }.map { (it - "email").toMutableMap() }.toMutableList()
    } as MutableList<MutableMap<String, Any?>>

/** A page of the user's reserves (`page`, `size`), newest first, within `fromDate`..`toDate` and, with `active`, the unfinished ones. */
internal fun LocalBackend.reservePage(user: MutableMap<String, Any?>, query: Map<String, String>): LocalBackend.Answer {
    val from = query["fromDate"]?.let(LocalDate::parse)
    val to = query["toDate"]?.let(LocalDate::parse)
    val all = reservesOf(user).filter { reserve ->
        val day = OffsetDateTime.parse(reserve["date"] as String).toLocalDate()
        (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)) &&
            (query["active"] != "true" || reserve["state"] in listOf("SCHEDULED", "IN_PROGRESS"))
    }.sortedByDescending { OffsetDateTime.parse(it["date"] as String) }
    val page = query["page"]?.toIntOrNull() ?: 0
    val size = query["size"]?.toIntOrNull() ?: all.size.coerceAtLeast(1)
    val content = all.drop(page * size).take(size)
    return LocalBackend.Answer(200, mapOf("content" to content, "size" to size, "last" to ((page + 1) * size >= all.size), "number" to page))
}

/** One of the user's reserves by its token or by the token of one of its leg reserves (a trip status link's). */
internal fun LocalBackend.reserve(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer =
    reservesOf(user).firstOrNull { it["token"] == token || legReservesOf(it).any { leg -> leg["token"] == token } }
        ?.let { LocalBackend.Answer(200, it) } ?: LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))

@Suppress("UNCHECKED_CAST")
private fun legReservesOf(reserve: Map<String, Any?>): List<Map<String, Any?>> =
    (reserve["reserveLegs"] as? List<Map<String, Any?>>).orEmpty().flatMap { (it["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty() }

/** The user's leg reserve (a reserve leg's `companyZoneLegReserves` entry) with the given token. */
internal fun LocalBackend.legReserve(user: MutableMap<String, Any?>, token: String): Map<String, Any?>? =
    reservesOf(user).flatMap(::legReservesOf).firstOrNull { it["token"] == token }

/** The travel ticket of the user's leg reserve with that token; 404 when it has none. */
internal fun LocalBackend.ticket(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer =
    legReserve(user, token)?.get("travelTicket")?.let { LocalBackend.Answer(200, mapOf("travelTicket" to it)) }
        ?: LocalBackend.Answer(404, mapOf("message" to "No ticket for $token"))

/**
 * The invoice of the user's leg reserve with that token, the external one (`external=true`) or the operator's own: a PDF
 * (Base64) of the leg reserve's reference, date and fare, as the reserve holds them; 404 when the leg reserve has no such invoice.
 */
internal fun LocalBackend.invoice(user: MutableMap<String, Any?>, token: String, external: Boolean): LocalBackend.Answer {
    val leg = legReserve(user, token)
    if (leg == null || leg[if (external) "hasExternalInvoice" else "hasInternalInvoice"] != true)
        return LocalBackend.Answer(404, mapOf("message" to "No invoice for $token"))
    val fare = leg["farePrice"] as? Map<String, Any?>
    val amount = (fare?.get("value") as? Number)?.toInt() ?: 0
    val text = "Invoice ${leg["companyZoneReserveId"]} ${leg["createdDate"]} ${amount / 100}.${"%02d".format(amount % 100)} " +
        ((fare?.get("currency") as? Map<String, Any?>)?.get("currencyCode") ?: "")
    val stream = "BT /F1 12 Tf 40 800 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val pdf = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = pdf.length
    pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
    pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return LocalBackend.Answer(200, mapOf(
        "invoiceFileBase64" to java.util.Base64.getEncoder().encodeToString(pdf.toString().toByteArray()),
        "message" to "$text (${user["email"]})", "type" to if (external) "EXTERNAL" else "INTERNAL",
    ))
}

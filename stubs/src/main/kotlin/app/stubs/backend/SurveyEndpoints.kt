package app.stubs.backend

/*
 * The journey survey's part of the local back end (stand-in for the app's back end): the seed's `surveys`, each the survey of
 * one card transaction (its card number and time), answered by its valoration token; the answers sent are kept in memory.
 */

/** Each back end's answered surveys, by valoration token. */
private val answers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<LocalBackend, MutableMap<String, Map<String, Any?>>>())
private val LocalBackend.surveyAnswers get() = answers.getOrPut(this) { java.util.concurrent.ConcurrentHashMap() }

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.surveys() = (seed["surveys"] as List<Map<String, Any?>>?).orEmpty()

/** GET common/api/v1/survey/{token}: the survey with that valoration token (`elementDate`: its transaction's time); 404 else. */
internal fun LocalBackend.survey(token: String): LocalBackend.Answer {
    val survey = surveys().firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404)
    return LocalBackend.Answer(200, survey - "cardNumber" - "timeStamp" + mapOf("elementDate" to survey["timeStamp"]))
}

/**
 * POST common/api/v1/survey/{token}: keeps the filled survey (`comment`, `anonymous`, `categories` of id and value); 404 for
 * an unknown token, 409 once answered, 400 `SURVEY_RATING_REQUIRED` when no category is rated.
 */
internal fun LocalBackend.answerSurvey(token: String, fields: Map<String, Any?>): LocalBackend.Answer {
    if (surveys().none { it["token"] == token }) return LocalBackend.Answer(404)
    if ((fields["categories"] as? List<*>).isNullOrEmpty()) return LocalBackend.Answer(400, mapOf("timestamp" to System.currentTimeMillis(),
        "errors" to listOf(mapOf("id" to "SURVEY_RATING_REQUIRED", "message" to "Rate the journey first", "level" to "ERROR"))))
    if (surveyAnswers.putIfAbsent(token, fields) != null) return LocalBackend.Answer(409)
    return LocalBackend.Answer(200)
}

/** A card transaction with its survey's valoration: VALORABLE with the token until answered, then VALORATED. */
internal fun LocalBackend.withValoration(cardNumber: Any?, transaction: Map<String, Any?>): Map<String, Any?> {
    val survey = surveys().firstOrNull { it["cardNumber"] == cardNumber && it["timeStamp"] == transaction["timeStamp"] } ?: return transaction
    val answered = surveyAnswers.containsKey(survey["token"])
    return transaction + mapOf("valoration" to mapOf("status" to if (answered) "VALORATED" else "VALORABLE", "token" to survey["token"].takeUnless { answered }))
}

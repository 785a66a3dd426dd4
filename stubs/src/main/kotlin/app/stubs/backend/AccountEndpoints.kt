// Stand-in for the account part of the app's back end (ProfileApi, AuthApi's sign-up activation, NotificationApi's support
// centre): change password and phone, unregister, activate a sign-up by its SMS code, the support ticket types (seed
// `ticketTypes`) and the tickets sent (kept with the signed-in sender).
package app.stubs.backend

import java.util.UUID
import kotlin.random.Random

private fun fieldErrors(vararg errors: Pair<String, String>?) =
    errors.filterNotNull().map { (field, message) -> mapOf("message" to message, "field" to field) }

private fun smsCode() = "%06d".format(Random.nextInt(1_000_000))

/** Sets a new password when the current one is right. */
internal fun LocalBackend.changePassword(user: MutableMap<String, Any?>, fields: Map<String, Any?>): LocalBackend.Answer {
    val password = fields["password"] as? String ?: ""
    val errors = fieldErrors(
        ("currentPassword" to "Wrong password").takeIf { fields["currentPassword"] != user["password"] },
        ("password" to "Password too short").takeIf { password.length < 6 },
        ("repeatPassword" to "Passwords do not match").takeIf { fields["repeatPassword"] != password },
    )
    if (errors.isNotEmpty()) return LocalBackend.Answer(400, errors)
    user["password"] = password
    return LocalBackend.Answer(200)
}

/** Sends the new phone a code; the phone changes once the code comes back with the token answered. */
internal fun LocalBackend.changePhone(user: MutableMap<String, Any?>, fields: Map<String, Any?>): LocalBackend.Answer {
    val number = fields["mobilePhoneNumber"] as? String ?: ""
    if (!number.matches(Regex("\\d{6,15}"))) return LocalBackend.Answer(400, fieldErrors("phoneNumber" to "Invalid phone number"))
    val token = UUID.randomUUID().toString()
    val code = smsCode()
    user["newPhone"] = mapOf("token" to token, "code" to code, "number" to number, "countryCode" to fields["mobilePhoneNumberCountryCode"])
    return LocalBackend.Answer(200, listOf(mapOf("`field`" to "token", "message" to token)), "SMS to $number: code $code")
}

/** Confirms the new phone with the code sent to it. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.confirmNewPhone(user: MutableMap<String, Any?>, fields: Map<String, Any?>): LocalBackend.Answer {
    val pending = user["newPhone"] as? Map<String, Any?>
    if (pending == null || pending["code"] != fields["code"] || (fields["token"] as? String).orEmpty().let { it.isNotEmpty() && it != pending["token"] })
        return LocalBackend.Answer(400, fieldErrors("code" to "Invalid code"))
    user["phoneNumber"] = pending["number"]
    user["phoneCountryCode"] = pending["countryCode"]
    user.remove("newPhone")
    return LocalBackend.Answer(200)
}

/** Deletes the signed-in user's account (the email sent must be theirs); their tokens stop working with it. */
internal fun LocalBackend.unregister(user: MutableMap<String, Any?>, fields: Map<String, Any?>): LocalBackend.Answer {
    val email = user["email"] as String
    if ((fields["email"] as? String)?.trim()?.lowercase() != email) return LocalBackend.Answer(400, fieldErrors("email" to "Not your email"))
    users.remove(email)
    return LocalBackend.Answer(200)
}

/** The sign-up's phone step (a phone number sent): the phone is sent a code, which the activation takes. */
internal fun LocalBackend.signUpCode(user: MutableMap<String, Any?>, fields: Map<String, Any?>): String? {
    val number = (fields["phoneNumber"] as? String)?.takeIf { it.isNotBlank() } ?: return null
    val code = smsCode()
    user["phoneCode"] = code
    return "SMS to $number: code $code"
}

/** Activates a sign-up by the code sent to its phone (the phone token answered by the sign-up). */
internal fun LocalBackend.activateSignUp(fields: Map<String, Any?>): LocalBackend.Answer {
    val user = users.values.firstOrNull { it["phoneToken"] != null && it["phoneToken"] == fields["token"] }
        ?: return LocalBackend.Answer(400, fieldErrors("phoneCode" to "Invalid token"))
    if (user["phoneCode"] != fields["code"]) return LocalBackend.Answer(400, fieldErrors("phoneCode" to "Invalid code"))
    user["phoneVerified"] = true
    return LocalBackend.Answer(200)
}

/** A support ticket from the contact form: kept with the sender's, answered with its id. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.supportTicket(request: LocalBackend.Request): LocalBackend.Answer {
    val fields = request.fields
    val errors = fieldErrors(
        ("userEmail" to "Invalid email").takeIf { (fields["userEmail"] as? String)?.contains('@') != true },
        ("message" to "Message missing").takeIf { (fields["message"] as? String).isNullOrBlank() },
    )
    if (errors.isNotEmpty()) return LocalBackend.Answer(400, errors)
    val id = "T-" + UUID.randomUUID().toString().take(8).uppercase()
    request.user?.let { (it.getOrPut("tickets") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>) += fields + ("id" to id) }
    return LocalBackend.Answer(200, id)
}

/** The profile's photo (`savephoto`: the image as a data URI, a JSON string or raw): kept with the user when it decodes. */
internal fun LocalBackend.savePhoto(user: MutableMap<String, Any?>, request: LocalBackend.Request): LocalBackend.Answer {
    val body = request.text.trim().let { if (it.startsWith("\"")) json.fromJson(it) as? String else it }.orEmpty()
    val data = body.takeIf { it.startsWith("data:image/") }?.substringAfter("base64,", "")
    val bytes = data?.let { runCatching { java.util.Base64.getMimeDecoder().decode(it) }.getOrNull() }
    if (bytes == null || bytes.isEmpty()) return LocalBackend.Answer(400, fieldErrors("photo" to "Invalid image"))
    user["photo"] = body
    user["photoBytes"] = bytes.size
    return LocalBackend.Answer(200)
}

/**
 * The partner (loyalty) account's sign-in (`3plogin`: `user` = its identity document, `password`, `operationType`): one of the
 * seed's `loyaltyAccounts` with its password answers its holder's details and a new sign-up session token, for the account's
 * creation; else a 400 with the message the form shows.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.loyaltySignIn(fields: Map<String, Any?>): LocalBackend.Answer {
    val document = (fields["user"] as? String).orEmpty().trim().uppercase()
    val account = (seed["loyaltyAccounts"] as? List<Map<String, Any?>>).orEmpty()
        .firstOrNull { it["documentNumber"] == document && it["password"] == fields["password"] }
        ?: return LocalBackend.Answer(400, mapOf(
            "timestamp" to System.currentTimeMillis(),
            "errors" to listOf(mapOf("id" to "LOYALTY_LOGIN_FAILED", "message" to "Wrong document or password", "level" to "ERROR", "args" to listOf("user"))),
        ))
    return LocalBackend.Answer(200, mapOf(
        "name" to account["name"], "surname" to account["surname"], "phoneNumber" to account["phoneNumber"],
        "email" to account["email"], "birthDate" to account["birthDate"], "signupSessionToken" to UUID.randomUUID().toString(),
    ))
}

// Stand-in for the app's own back end (the REST API behind the Retrofit interfaces of remote/api), which can't be had:
// a small local HTTP server on 127.0.0.1 that keeps its state in memory, seeded from backend-seed.json, and answers
// only the endpoints that the app's jobs call, each answer computed from the request and that state.
package app.stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/** The app's back end, local: start it, point the app's base URL at [url], stop it when done. */
class LocalBackend private constructor(seedJson: String, port: Int) {
    internal val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    internal val seed = json.fromJson(seedJson) as Map<String, Any?>

    /** Users by email, each a map of the fields they signed up or saved with. */
    internal val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Emails by access token and by refresh token. */
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The billing service it charges payments through: unpaid unless a test sets `billing.paid`. */
    val billing = Billing()

    /** What it has answered, in order: `METHOD /path -> status`. */
    val served: MutableList<String> = CopyOnWriteArrayList()

    /** The base URL the app's Retrofit clients take, e.g. `http://127.0.0.1:43121/`. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val answer = try {
                    answer(Request(it))
                } catch (e: Exception) {
                    Answer(500, mapOf("message" to (e.message ?: e.toString())))
                }
                served += "${it.requestMethod} ${it.requestURI.path} -> ${answer.status}" + (answer.message?.let { m -> " ($m)" } ?: "")
                val bytes = when (val body = answer.body) {
                    null -> ByteArray(0)
                    is String -> body.toByteArray()
                    else -> json.toJson(body).toByteArray()
                }
                it.responseHeaders.add("Content-Type", if (answer.body is String) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
                it.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) it.responseBody.write(bytes)
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** [message]: what the back end sent the user by another way (an SMS, an email), shown with the request it answers. */
    internal class Answer(val status: Int, val body: Any? = null, val message: String? = null)

    internal inner class Request(exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.path.trim('/')
        val authorization: String? = exchange.requestHeaders.getFirst("Authorization")
        val ifNoneMatch: String? = exchange.requestHeaders.getFirst("If-None-Match")
        val text: String = exchange.requestBody.readBytes().decodeToString()
        val rawQuery: String = exchange.requestURI.rawQuery.orEmpty()

        /** The query's parameters. */
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (name, value) = (pair.split('=', limit = 2) + "").take(2).map { URLDecoder.decode(it, Charsets.UTF_8) }
            name to value
        }

        /** The body's fields: form fields, or the members of a JSON object. */
        @Suppress("UNCHECKED_CAST")
        val fields: Map<String, Any?> by lazy {
            if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
                text.split('&').filter { it.isNotEmpty() }.associate { pair ->
                    val (name, value) = (pair.split('=', limit = 2) + "").take(2).map { URLDecoder.decode(it, Charsets.UTF_8) }
                    name to value
                }
            } else {
                (if (text.isBlank()) null else json.fromJson(text)) as? Map<String, Any?> ?: emptyMap()
            }
        }

        /** The signed-in user, from a `Bearer` access token. */
        val user: MutableMap<String, Any?>? get() =
            authorization?.removePrefix("Bearer ")?.let { accessTokens[it] }?.let { users[it] }
    }

    private fun answer(request: Request): Answer {
        val segments = request.path.split('/')
        return when {
            request.method == "GET" && request.path.startsWith("common/api/v1/config/") -> config(segments.last())
            request.method == "GET" && request.path == "common/api/v1/zone/all" -> Answer(200, seed["zones"])
            request.path.startsWith("common/api/v1/survey/") -> if (request.method == "GET") survey(segments.last()) else answerSurvey(segments.last(), request.fields)  // SurveyEndpoints.kt
            request.method == "GET" && request.path == "tripmanager/api/v1/company-zone" -> Answer(200, seed["companyZones"])
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/company-zone/zone/") && segments.last() == "filter" ->
                filters(segments[segments.size - 2])
            request.method == "GET" && request.path == "common/api/v1/campaign/events/promotions" -> promotions(request.query["zoneId"])
            request.method == "GET" && request.path == "common/api/v1/campaign/events/serviceUpdates" -> serviceUpdates(request.query["zoneId"])  // HomeEndpoints.kt
            request.method == "GET" && request.path.startsWith("common/api/v1/campaign/event/") && segments.size == 7 && segments[6] == "message" ->
                campaignMessages(segments[5], request.query["zoneId"])  // HomeEndpoints.kt
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 6 && segments[5] == "resources" &&
                "code" !in request.query -> areaResources(request, segments[4])  // HomeEndpoints.kt
            request.method == "POST" && request.path.startsWith("tripplan/api/v1/rtprocessor/") && segments.size == 6 &&
                segments[5] == "vehiclePositions" -> vehiclePositions(request, segments[4])  // RealtimeEndpoints.kt
            request.method == "POST" && request.path == "auth/api/v1/signup" -> signUp(request.fields)
            request.method == "POST" && request.path == "auth/api/v1/3plogin" -> loyaltySignIn(request.fields)  // AccountEndpoints.kt
            request.method == "POST" && request.path == "oauth/token" -> token(request.fields)
            request.method == "POST" && request.path == "auth/api/v1/forgotpassword/phone" -> forgotPasswordPhone(request.fields)
            request.method == "POST" && request.path == "auth/api/v1/forgotpassword" -> forgotPassword(request.fields)
            request.method == "POST" && request.path == "auth/api/v1/forgotpassword/updatePassword" -> updatePassword(request.fields)
            request.method == "GET" && request.path == "auth/api/v1/identity-card-type" -> Answer(200, seed["identityCardTypes"])
            request.method == "GET" && request.path == "auth/api/v1/user/me" -> request.user?.let { Answer(200, userInfo(it)) } ?: unauthorized()
            request.method == "GET" && request.path == "auth/api/v1/user/profile/reduced" -> request.user?.let { Answer(200, profile(it)) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/user/profile" -> request.user?.let { saveProfile(it, request.fields) } ?: unauthorized()
            request.path.startsWith("auth/api/v1/user/mymeep/") -> request.user?.let { favourites(it, request, segments) } ?: unauthorized()
            request.method == "GET" && request.path == "booking/api/v1/reserve" -> request.user?.let { reservePage(it, request.query) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("booking/api/v1/reserve/") && segments.size == 5 ->
                request.user?.let { reserve(it, segments[4]) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/trip-management/trip/get-ticket/") ->
                request.user?.let { ticket(it, segments.last()) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("booking/api/v1/reserve/czrl/invoices/") ->
                request.user?.let { invoice(it, segments.last(), request.query["external"] == "true") } ?: unauthorized()
            // The wallet (WalletEndpoints.kt): payment/api/v1/user/methods/... and payment/user/methods/update/{token}.
            request.path.startsWith("payment/api/v1/user/methods/") && request.user == null -> unauthorized()
            request.method == "GET" && request.path.startsWith("payment/api/v1/user/methods/send-cvv/") -> walletSendCvv(request.user!!, segments.last())
            request.method == "GET" && request.path.startsWith("payment/api/v1/user/methods/") && segments.size == 8 && segments[6] == "user" ->
                walletList(request.user!!, segments[5], request.query["pmf"])
            request.method == "GET" && request.path.startsWith("payment/api/v1/user/methods/") && segments.size == 6 -> walletList(request.user!!, segments[5], null)
            request.method == "POST" && request.path.startsWith("payment/api/v1/user/methods/updateInternal/") && "additionalData" in request.fields ->
                walletLinkLoyaltyCard(request.user!!, segments.last(), request.fields)
            request.method == "POST" && request.path.startsWith("payment/api/v1/user/methods/updateInternal/") ->
                walletLinkCard(request.user!!, segments.last(), request.fields["cardNumber"] as? String)
            request.method == "POST" && request.path.startsWith("payment/api/v1/user/methods/") && segments.size == 6 -> walletAddCard(request.user!!, request.fields)
            request.method == "POST" && request.path.startsWith("payment/api/v1/user/methods/") && segments.size == 9 && segments[8] == "default" ->
                walletSetDefault(request.user!!, segments[7])
            request.method == "DELETE" && request.path.startsWith("payment/api/v1/user/methods/") && segments.size == 7 -> walletDelete(request.user!!, segments[6])
            request.method == "POST" && request.path.startsWith("payment/user/methods/update/") ->
                request.user?.let { walletLinkCard(it, segments.last(), request.query["cardNumber"]) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("payment/api/v1/user/methods/") -> paymentMethods(request.user)
            request.method == "GET" && request.path.startsWith("payment/api/v1/transaction/transactionhistory/") ->
                request.user?.let { walletTransactions(it, segments.last(), request.query) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("fares/api/v1/products/zone/") && segments.size == 6 -> walletZoneProducts(segments[5], request.query["productType"])
            request.method == "GET" && request.path.startsWith("fares/api/v1/products/zone/") && segments.size == 7 ->
                request.user?.let { walletCardProducts(it, segments[5], segments[6]) } ?: unauthorized()
            request.method == "POST" && request.path == "booking/api/v1/product/buy" -> request.user?.let { walletBuyProduct(it, request.query) } ?: unauthorized()
            // Trip planning (TripEndpoints.kt)
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.last() == "geocode" -> geocode(request, segments[4])
            request.method == "POST" && request.path.startsWith("tripplan/api/v1/routers/") && segments.last() == "multiplan" -> multiplan(request, segments[4])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "trips" && segments[8] == "stops" -> tripStops(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.drop(5) == listOf("index", "routes") ->
                transitRoutes(request, segments[4])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "stops" && segments[8] == "timetable" ->
                stopTimetable(request, segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "stops" && segments[8] == "routes" ->
                stopRoutesOf(segments[4], segments[7])
            // Transit: a line, its patterns, a pattern with its stops, a stop's next times, the stop as a resource (TransitEndpoints.kt)
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 8 && segments[5] == "index" && segments[6] == "routes" ->
                transitRoute(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "routes" && segments[8] == "patterns" ->
                routePatterns(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 8 && segments[5] == "index" && segments[6] == "patterns" ->
                linePattern(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "stops" && segments[8] == "stoptimes" ->
                stopTimes(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 9 && segments[6] == "trips" && segments[8] == "stoptimes" ->
                tripStopTimes(segments[4], segments[7])
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 6 && segments[5] == "resources" && "code" in request.query ->
                stopResourcesByCode(segments[4], request.query["code"]!!)
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 6 && segments[5] == "czresources" ->
                companyZoneResources(segments[4], request.query["companyZoneIds"].orEmpty())  // FerryEndpoints.kt
            request.method == "GET" && request.path.startsWith("tripplan/api/v1/routers/") && segments.size == 8 && segments[5] == "resources" ->
                chargerResource(segments[4], segments[6], segments[7]) ?: parkingResource(segments[4], segments[6], segments[7]) ?: stopResource(segments[4], segments[6], segments[7])  // ChargerEndpoints.kt, ParkingEndpoints.kt
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/airport/") && segments.size == 7 && segments[5] == "flights" -> flight(segments[4], segments[6])
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/airport/") && segments.size == 6 && segments[5] in setOf("comunications", "flights") ->
                if (segments[5] == "flights") airportFlights(segments[4], request.query) else airportDestinations(segments[4])  // AirportEndpoints.kt
            request.method == "GET" && request.path.startsWith("fares/api/v1/passengers/") -> shuttlePassengers(segments.last())
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/trip-management/") && segments.size == 7 && segments[5] == "pickupLocations" ->
                shuttleStops(segments[6], null)
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/trip-management/") && segments.size == 7 && segments[5] == "dropoffLocations" ->
                shuttleStops(segments[6], request.query["idPickupResource"] ?: "")
            request.method == "POST" && request.path == "fares/api/v1/estimate/vehicle" -> estimateVehicle(request)  // BookingEndpoints.kt
            request.method == "POST" && request.path.startsWith("booking/api/v1/reserve/planAndReserve/") ->
                request.user?.let { planAndReserve(request, it, segments.last()) } ?: unauthorized()
            request.method == "DELETE" && request.path.startsWith("booking/api/v1/reserve/") && segments.size == 5 ->
                request.user?.let { cancelReserve(it, segments.last()) } ?: unauthorized()  // BookingEndpoints.kt
            request.method in setOf("POST", "PATCH") && request.path.startsWith("booking/api/v1/reserve/") && segments.size == 5 ->
                request.user?.let { confirmReserve(request, it, segments.last()) } ?: unauthorized()
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/company-zone/") && request.path.endsWith("/signup/status") ->
                request.user?.let { legalAgreementsStatus(it, segments[segments.size - 3]) } ?: unauthorized()
            request.method == "POST" && request.path.startsWith("tripmanager/api/v1/trip-management/trip/start") ->
                request.user?.let { startTripWithQr(request, it, if (segments.size == 7) segments.last() else "") } ?: unauthorized()
            request.path.startsWith("tripmanager/api/v1/trip-management/trip/") && segments.size == 7 && segments[5] in setOf("status", "pause", "resume", "open-helmet") ->
                request.user?.let { tripControl(request, it, segments[5], segments[6]) } ?: unauthorized()  // TripControlEndpoints.kt
            request.method == "GET" && request.path.startsWith("tripmanager/api/v1/company-zone/") && segments.size == 7 && segments[5] == "functionalities" ->
                request.user?.let { tripFunctionalities(it, segments[4], segments[6]) } ?: unauthorized()
            request.method == "POST" && request.path.startsWith("tripmanager/api/v1/trip-management/trip/end/") -> request.user?.let { endTrip(request, it, segments.last()) } ?: unauthorized()  // ParkingEndpoints.kt
            // The account (AccountEndpoints.kt): password, phone, unregister, sign-up activation, support tickets.
            request.method == "POST" && request.path == "auth/api/v1/user/profile/changepassword" -> request.user?.let { changePassword(it, request.fields) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/user/profile/changephone" -> request.user?.let { changePhone(it, request.fields) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/user/profile/confirmcodechangephone" -> request.user?.let { confirmNewPhone(it, request.fields) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/user/profile/savephoto" -> request.user?.let { savePhoto(it, request) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/user/profile/unregister" -> request.user?.let { unregister(it, request.fields) } ?: unauthorized()
            request.method == "POST" && request.path == "auth/api/v1/signup/activate" -> activateSignUp(request.fields)
            request.method == "GET" && request.path == "notification/api/v1/support-center/ticket-types" -> Answer(200, seed["ticketTypes"])
            request.method == "POST" && request.path == "notification/api/v1/support-center/tickets" -> supportTicket(request)
            // Tickets and the lottery (TicketEndpoints.kt)
            request.method == "GET" && request.path.startsWith("fares/api/v1/products/") && segments.size == 5 -> products(segments.last())
            request.method == "GET" && request.path.startsWith("fares/api/v1/products/") && segments.size == 7 && segments[5] == "product" -> genericProduct(segments[4], segments[6])
            request.path.startsWith("booking/api/v1/product/") || request.path == "payment/api/v1/lottery" -> request.user?.let { when {
                request.method == "GET" && request.path == "booking/api/v1/product/sold" -> soldTickets(it, request.query["czid"])
                request.method == "POST" && request.path == "booking/api/v1/product/sell" -> sellTickets(request, it)
                request.method == "PUT" && segments.size == 7 && segments.takeLast(2) == listOf("sold", "cancel") -> cancelTickets(request, it, segments[4])
                request.method == "GET" && request.path == "payment/api/v1/lottery" -> lottery(it)
                else -> Answer(404, mapOf("message" to "No endpoint ${request.method} /${request.path}"))
            } } ?: unauthorized()
            // The user's vehicles (VehicleEndpoints.kt)
            request.path == "auth/api/v1/user/vehicle" || request.path.startsWith("auth/api/v1/user/vehicle/") ->
                request.user?.let { vehicles(request, it, if (segments.size == 6) segments[5].toLongOrNull() else null) } ?: unauthorized()
            else -> Answer(404, mapOf("message" to "No endpoint ${request.method} /${request.path}"))
        }
    }

    /** A zone's search filters: its company zones, with their transport modes and categories. */
    @Suppress("UNCHECKED_CAST")
    private fun filters(zone: String): Answer {
        val companyZones = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }
        if (companyZones.isEmpty()) return Answer(404, mapOf("message" to "No zone $zone"))
        return Answer(200, mapOf(
            "elvaNix" to companyZones,
            "additionalTransportModes" to companyZones.map { it["transportMode"] }.distinct(),
            "categories" to companyZones.map { it["transportFilterCat"] }.distinct(),
            "additionalItinerarySearchTemplates" to emptyList<String>(),
        ))
    }

    internal fun unauthorized() = Answer(401, mapOf("error" to "invalid_token"))

    /** The zones' payment methods with the signed-in user's saved ones: none until the user adds one; none without a user. */
    private fun paymentMethods(user: MutableMap<String, Any?>?) = Answer(200, user?.get("paymentMethods") ?: emptyList<Any>())

    /** The promotions of the seed that run in the given zone. */
    @Suppress("UNCHECKED_CAST")
    private fun promotions(zoneId: String?): Answer =
        Answer(200, (seed["promotions"] as List<Map<String, Any?>>).filter { it["zone"] == zoneId }.map { it - "zone" })

    /** The app's version settings for the given application id, refreshed now. */
    @Suppress("UNCHECKED_CAST")
    private fun config(appId: String): Answer {
        val config = (seed["configs"] as Map<String, Map<String, Any?>>)[appId]
            ?: return Answer(404, mapOf("message" to "No configuration for $appId"))
        return Answer(200, config + ("lastRefresh" to OffsetDateTime.now(ZoneOffset.UTC).toString()))
    }

    /** Registers (or resumes) a sign-up; answers the phone token that the next step takes. */
    private fun signUp(fields: Map<String, Any?>): Answer {
        val email = (fields["email"] as? String)?.trim()?.lowercase().orEmpty()
        val errors = buildList {
            if (!email.contains('@')) add(mapOf("message" to "Invalid email", "field" to "email"))
            if (fields["repeatEmail"] != null && (fields["repeatEmail"] as String).trim().lowercase() != email)
                add(mapOf("message" to "Emails do not match", "field" to "email"))
            val password = fields["password"] as? String
            if (password != null && password.length < 6) add(mapOf("message" to "Password too short", "field" to "password"))
            if (password != null && fields["repeatPassword"] != null && fields["repeatPassword"] != password)
                add(mapOf("message" to "Passwords do not match", "field" to "repeatPassword"))
            if (fields.containsKey("terms") && fields["terms"] != true) add(mapOf("message" to "Terms not accepted", "field" to "unknown"))
            val existing = users[email]
            if (existing != null && password != null && existing["password"] != password)
                add(mapOf("message" to "Email already registered", "field" to "email"))
        }
        if (errors.isNotEmpty()) return Answer(400, errors)
        val user = users.getOrPut(email) { mutableMapOf("id" to users.size + 1, "email" to email) }
        user.putAll(fields.filterKeys { it !in setOf("email", "repeatEmail", "repeatPassword", "step", "act") }.filterValues { it != null })
        (fields["birthdate"] as? Number)?.let {
            user["birthdate"] = Instant.ofEpochMilli(it.toLong()).atOffset(ZoneOffset.UTC).toLocalDate().toString()
        }
        val phoneToken = UUID.randomUUID().toString()
        user["phoneToken"] = phoneToken
        return Answer(200, phoneToken, signUpCode(user, fields))
    }

    /** OAuth password and refresh-token grants. */
    private fun token(fields: Map<String, Any?>): Answer {
        val email = when (fields["grant_type"]) {
            "password" -> (fields["username"] as? String)?.trim()?.lowercase()
                ?.takeIf { users[it]?.get("password").let { password -> password != null && password == fields["password"] } }
            "refresh_token" -> refreshTokens.remove(fields["refresh_token"] as? String ?: "")
            else -> return failure(400, "unsupported_grant_type", "Unsupported grant type")
        } ?: return failure(400, "invalid_grant", "Wrong email or password")
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = email
        refreshTokens[refreshToken] = email
        // The answer says the access token lasts 3600 seconds, which in OAuth is its lifetime, but
        // this stub never expires a token: it stays in accessTokens until the server stops, and
        // only a refresh token is used up, by the refresh grant that removes it.
        return Answer(200, mapOf("access_token" to accessToken, "refresh_token" to refreshToken, "expires_in" to 3600))
    }

    /** An error in the shape the app reads from its back end (NetworkErrorResponse). */
    private fun failure(status: Int, id: String, message: String) = Answer(
        status, mapOf("timestamp" to System.currentTimeMillis(), "errors" to listOf(mapOf("id" to id, "message" to message, "level" to "ERROR"))),
    )

    private fun userOf(fields: Map<String, Any?>) = users[(fields["email"] as? String)?.trim()?.lowercase()]

    private fun unknownEmail() = Answer(406, listOf(mapOf("message" to "No user with this email", "field" to "email")))

    /** The last digits of the phone that the reset code goes to. */
    private fun forgotPasswordPhone(fields: Map<String, Any?>): Answer =
        userOf(fields)?.let { Answer(200, (it["phoneNumber"] as? String).orEmpty().takeLast(3)) } ?: unknownEmail()

    /** Sends the user a reset code by the channel asked for; answers the token that the new password goes with. */
    private fun forgotPassword(fields: Map<String, Any?>): Answer {
        val user = userOf(fields) ?: return unknownEmail()
        val token = UUID.randomUUID().toString()
        val code = "%06d".format(Random.nextInt(1_000_000))
        user["resetToken"] = token
        user["resetCode"] = code
        return Answer(200, token, "${fields["notifications_channel"]} to the user: code $code")
    }

    /** Sets the new password of the user that the token and the code sent with it stand for. */
    private fun updatePassword(fields: Map<String, Any?>): Answer {
        val user = users.values.firstOrNull { it["resetToken"] != null && it["resetToken"] == fields["token"] }
            ?: return Answer(400, listOf(mapOf("message" to "Invalid token", "field" to "unknown")))
        val password = fields["password"] as? String ?: ""
        val errors = buildList {
            if (fields["code"] != user["resetCode"]) add(mapOf("message" to "Invalid code", "field" to "code"))
            if (password.length < 6) add(mapOf("message" to "Password too short", "field" to "password"))
            if (fields["repeatPassword"] != password) add(mapOf("message" to "Passwords do not match", "field" to "repeatPassword"))
        }
        if (errors.isNotEmpty()) return Answer(400, errors)
        user["password"] = password
        user.remove("resetToken")
        user.remove("resetCode")
        return Answer(200, "")
    }

    private fun userInfo(user: Map<String, Any?>) = mapOf(
        "id" to user["id"].toString(), "email" to user["email"], "name" to user["name"], "surname" to user["surname"],
        "alternateId" to null,
    )

    private fun profile(user: Map<String, Any?>) = mapOf(
        "id" to user["id"], "name" to user["name"], "surname" to user["surname"], "birthdate" to user["birthdate"],
        "email" to user["email"], "gender" to user["gender"], "identityCardNumber" to user["identityCardNumber"],
        "identityCardType" to user["identityCardType"], "mobilePhoneNumber" to user["phoneNumber"],
        "mobilePhoneNumberCountryCode" to (user["phoneCountryCode"] as? String)?.trimStart('+')?.toIntOrNull(),
    )

    /** Saves what the user edited; the profile then answers with it. */
    private fun saveProfile(user: MutableMap<String, Any?>, fields: Map<String, Any?>): Answer {
        (fields["birthdateIso"] as? String)?.let { user["birthdate"] = LocalDate.parse(it).toString() }
        for (name in listOf("name", "surname", "gender", "identityCardNumber", "identityCardType")) {
            if (fields.containsKey(name)) user[name] = fields[name]
        }
        return Answer(200)
    }

    /**
     * The user's favourites in a zone (`mymeep/{zone}/favorites`) and their changes by type
     * (`mymeep/{zone}/types/{type}/favorites[/{id}]`): places are kept as sent, routes and stops by id and
     * answered with the seed's lines and stops of that id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun favourites(user: MutableMap<String, Any?>, request: Request, segments: List<String>): Answer {
        val zone = segments.getOrNull(5) ?: return Answer(404)
        val byType = (user.getOrPut("favourites") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)
            .getOrPut(zone) { mutableMapOf<String, MutableList<Map<String, Any?>>>() } as MutableMap<String, MutableList<Map<String, Any?>>>
        if (segments.getOrNull(6) == "favorites" && request.method == "GET") {
            return Answer(200, mapOf(
                PLACES to byType[PLACES].orEmpty(),
                ROUTES to byType[ROUTES].orEmpty().mapNotNull { saved -> line(saved["id"])?.let { route(it) + ("patternId" to saved["patternId"]) } },
                STOPS to byType[STOPS].orEmpty().mapNotNull { saved -> stop(saved["id"])?.let { stopRoutes(it) } },
            ))
        }
        if (segments.getOrNull(6) != "types" || segments.getOrNull(8) != "favorites") return Answer(404)
        val type = segments[7]
        val saved = byType.getOrPut(type) { mutableListOf() }
        val id = segments.getOrNull(9)
        return when (request.method) {
            "POST" -> {
                val entry = if (type == PLACES) request.fields + ("id" to UUID.randomUUID().toString()) else request.fields
                saved.removeAll { it["id"] == entry["id"] }
                saved.add(entry)
                Answer(200, if (type == PLACES) entry else null)
            }
            "PATCH" -> {
                val index = saved.indexOfFirst { it["id"] == id }.takeIf { it >= 0 } ?: return Answer(404)
                saved[index] = request.fields + ("id" to id)
                Answer(200, saved[index])
            }
            "DELETE" -> if (saved.removeAll { it["id"] == id }) Answer(200) else Answer(404)
            else -> Answer(405)
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun line(id: Any?) = (seed["lines"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }

    @Suppress("UNCHECKED_CAST")
    internal fun stop(id: Any?) = (seed["stops"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }

    /** A line as a route: its GTFS type from its company zone's transport mode. */
    @Suppress("UNCHECKED_CAST")
    internal fun route(line: Map<String, Any?>): Map<String, Any?> {
        val mode = (seed["companyZones"] as List<Map<String, Any?>>).firstOrNull { it["id"] == line["companyZoneId"] }?.get("transportMode")
        return mapOf(
            "id" to line["id"], "shortName" to line["shortName"], "longName" to line["longName"], "color" to line["color"],
            "companyZoneId" to line["companyZoneId"], "type" to GTFS_TYPES[mode], "localizedAlerts" to emptyList<Any>(),
            "stopAndRouteLocalizedAlerts" to emptyList<Any>(),
        )
    }

    /** A stop with the lines that call at it. */
    @Suppress("UNCHECKED_CAST")
    private fun stopRoutes(stop: Map<String, Any?>) = mapOf(
        "id" to stop["id"], "name" to stop["name"], "companyZoneId" to stop["companyZoneId"], "lat" to stop["lat"], "lon" to stop["lon"],
        "routes" to (seed["lines"] as List<Map<String, Any?>>).filter { (it["stopIds"] as List<*>).contains(stop["id"]) }.map { route(it) },
        "localizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>(),
    )

    companion object {
        private const val PLACES = "FAVORITES_PLACES_USER"
        private const val ROUTES = "FAVORITES_ROUTES_USER"
        private const val STOPS = "FAVORITES_STOPS_USER"

        /** GTFS route types by transport mode. */
        private val GTFS_TYPES = mapOf("TRAM" to 0, "SUBWAY" to 1, "RAIL" to 2, "BUS" to 3, "FERRY" to 4)

        /** Starts a back end on 127.0.0.1 at [port] (0: a free one), seeded from [seedJson]. */
        fun start(port: Int = 0, seedJson: String = defaultSeed()): LocalBackend = LocalBackend(seedJson, port)

        /** backend-seed.json from the class path (the stubs module's resources) or from the stubs folder. */
        fun defaultSeed(): String =
            LocalBackend::class.java.getResource("/backend-seed.json")?.readText()
                ?: listOf("stubs/backend-seed.json", "../../stubs/backend-seed.json").map(::File).first { it.exists() }.readText()

        /** Starts the back end (args: [port] [seed file]) and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let { File(it).readText() } ?: defaultSeed())
            println(backend.url)
        }
    }
}

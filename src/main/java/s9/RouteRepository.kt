package s9

import app.meep.domain.models.coordinate.Coordinate

/**
 * Contract for route search and the user's payment methods; every call takes an access token and
 * returns an untyped result.
 */
interface RouteRepository {

    suspend fun findRoutes(
        accessToken: String,
        zones: List<Coordinate>,
        origin: Coordinate,
        destination: Coordinate,
        departAt: Float?
    ): Any?

    suspend fun fetchPaymentMethods(
        accessToken: String,
        first: String,
        second: String,
        flag: Boolean
    ): Any?

    suspend fun updatePaymentMethod(accessToken: String, items: List<*>): Any?

    suspend fun deletePaymentMethod(accessToken: String, paymentMethodToken: String): Any?
}

package registration

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import java.time.LocalDate

/**
 * Remote transaction history of a payment method in a zone, from a date on, either the last ones or all of them.
 */
interface Registrar<T> {
    suspend fun register(start: LocalDate?, id: String, notConverted: Boolean, nonce: String): Resource<Error, T>
}

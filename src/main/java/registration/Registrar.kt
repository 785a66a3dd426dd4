package registration

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import java.time.LocalDate

interface Registrar {
    /**
     * Operator invoke lets callers run a registration as a plain call; the outcome arrives as a
     * Resource.
     */
    suspend operator fun invoke(date: LocalDate, token: String, enabled: Boolean, email: String): Resource<Error, Unit>
}

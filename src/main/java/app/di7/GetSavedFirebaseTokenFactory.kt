package app.di7

import app.meep.domain.models.firebase.FirebaseToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "GetSavedFirebaseToken" function: reads the stored token (fetchSettingsCoroutine).
 */
object GetSavedFirebaseTokenFactory : Function2<Scope, ParametersHolder, suspend () -> FirebaseToken?> {
    override fun invoke(scope: Scope, params: ParametersHolder): suspend () -> FirebaseToken? =
        { fetchSettingsCoroutine(scope) as FirebaseToken? }
}

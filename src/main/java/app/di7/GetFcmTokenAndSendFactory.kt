package app.di7

import app.meep.domain.models.firebase.FirebaseToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "GetFcmTokenAndSend" function: sends the stored token unless already sent
 * (checkSettingsCoroutine), then returns the stored token.
 */
object GetFcmTokenAndSendFactory : Function2<Scope, ParametersHolder, suspend () -> FirebaseToken?> {
    override fun invoke(scope: Scope, params: ParametersHolder): suspend () -> FirebaseToken? =
        {
            checkSettingsCoroutine(scope)
            fetchSettingsCoroutine(scope) as FirebaseToken?
        }
}

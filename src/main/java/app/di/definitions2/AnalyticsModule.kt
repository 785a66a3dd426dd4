/*
 * Koin definition that builds an FcmTokenManager from five dependencies resolved from the scope;
 * the ParametersHolder is not used.
 */
package app.di.definitions2

import contracts.LifecycleListener
import contracts.SignUpService
import contracts.TokenService
import contracts.SessionStore
import app.auth.UserSessionStore
import fcm.FcmTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsModule : Function2<Scope, ParametersHolder, FcmTokenManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FcmTokenManager {
    // Each get throws if the scope has no definition for that type.
    val lifecycleListener = scope.get<LifecycleListener>()
    val signUpService = scope.get<SignUpService>()
    val tokenService = scope.get<TokenService>()
    val sessionStore = scope.get<SessionStore>()
    val userSessionStore = scope.get<UserSessionStore>()
    // The arguments are positional and in a different order from the lookups above, so this order
    // must match the constructor's parameters.
    return FcmTokenManager(
      userSessionStore,
      tokenService,
      signUpService,
      sessionStore,
      lifecycleListener
    )
  }
}

package app.di.definitions2

import contracts.LifecycleListener
import contracts.SignUpService
import contracts.TokenService
import contracts.SessionStore
import app.auth.UserSessionStore
import fcm.FcmTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for FcmTokenManager; dependencies are resolved in one order and passed in
 * another.
 */
object AnalyticsModule : Function2<Scope, ParametersHolder, FcmTokenManager> {
  override fun invoke(p1: Scope, p2: ParametersHolder): FcmTokenManager {
    val lifecycleListener = p1.get<LifecycleListener>()
    val signUpService = p1.get<SignUpService>()
    val tokenService = p1.get<TokenService>()
    val sessionStore = p1.get<SessionStore>()
    val userSessionStore = p1.get<UserSessionStore>()
    // Argument order follows FcmTokenManager's constructor, not the resolution order above;
    // several are interfaces, so a swap may still compile.
    return FcmTokenManager(
      userSessionStore,
      tokenService,
      signUpService,
      sessionStore,
      lifecycleListener
    )
  }
}

/*
 * Packages the sign-up arguments into a Koin ParametersHolder on demand, so RegisterScreen can
 * hand them to koinViewModel as a parameter supplier instead of building them eagerly on every
 * recomposition.
 */
package app.signup.phone

import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class RegisterArgsKeyLambda(
    private val identityCardTypes: Set<IdentityCardType>,
    private val enabled: Boolean,
    private val userInfoFields: Set<UserInfoField>,
    private val loginInfo: UserLoginInfo?
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(identityCardTypes, enabled, userInfoFields, loginInfo)
    }
}

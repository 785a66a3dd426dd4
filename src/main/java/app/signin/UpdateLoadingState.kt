/*
 * Reducer that sets isLoading to true only while the login resource is Loading, and to false for
 * Success or Failure.
 */
package app.signin

import app.meep.domain.common.state.Resource
import app.meep.login.LoginState

class UpdateLoadingState(
    private val loginResource: Resource<LoginState, Unit>,
) : (SignInState) -> SignInState {
    override fun invoke(state: SignInState): SignInState =
        state.copy(isLoading = loginResource is Resource.Loading)
}

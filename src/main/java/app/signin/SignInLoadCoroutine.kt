/*
 * Runs one sign-in loading pass that forms a country code result and an identity card type result.
 * It turns them into one SignUpCommand sent through the view model, followed by a reducer that
 * clears isLoading. The class is a suspend function taking a CoroutineScope, so it serves as a
 * coroutine body, though the scope is never read. Identity card types come from the create-account
 * use case only when shouldFetchIdentityTypes is true.
 */
package app.signin

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.zone.UserCountryCode
import kotlinx.coroutines.CoroutineScope

internal class SignInLoadCoroutine(
    private val viewModel: SignInViewModel,
    private val shouldFetchIdentityTypes: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The country code is not looked up; it always starts as unknown.
        val countryCodeDeferred: Resource<Error, UserCountryCode> =
            Resource.Success(UserCountryCode.COUNTRY_UNKNOWN)
        // Example: with shouldFetchIdentityTypes false this is Success(emptySet()), so the success
        // branch emits CreateAccount with COUNTRY_UNKNOWN and no types.
        val identityCardTypesDeferred: Resource<Error, Set<IdentityCardType>> =
            if (!shouldFetchIdentityTypes) Resource.Success(emptySet()) else
                viewModel.createAccountUseCase.getIdentityCardTypes()



        when (countryCodeDeferred) {
            is Resource.Success<UserCountryCode> -> {
                val code: UserCountryCode = countryCodeDeferred.data
                when (identityCardTypesDeferred) {
                    is Resource.Success<Set<IdentityCardType>> -> {
                        val types: Set<IdentityCardType> = identityCardTypesDeferred.data
                        viewModel.emitCommand(
                            command = SignUpCommand.CreateAccount(
                                userCountryCode = code, identityCardTypes = types
                            )
                        )
                        // Both stop reducers set isLoading to false; A follows a command built
                        // from data, B follows a failure.
                        viewModel.updateState(StopLoadingReducerA)
                    }
                    is Resource.Failure -> {
                        val error: Error = identityCardTypesDeferred.error
                        // If no fetch was requested, the error is not reported and account
                        // creation goes ahead with an unknown country and no types; if one was,
                        // the error goes out in CreateAccountCheckFailure.
                        if (!shouldFetchIdentityTypes) {
                            viewModel.emitCommand(
                                command = SignUpCommand.CreateAccount(
                                    userCountryCode = UserCountryCode.COUNTRY_UNKNOWN,
                                    identityCardTypes = emptySet()
                                )
                            )
                        } else {
                            viewModel.emitCommand(
                                command = SignUpCommand.CreateAccountCheckFailure(
                                    error = error
                                )
                            )
                        }
                        viewModel.updateState(StopLoadingReducerB)
                    }
                    // A Loading result neither emits a command nor clears isLoading.
                    Resource.Loading -> Unit
                }
            }
            is Resource.Failure -> {
                val error: Error = countryCodeDeferred.error

                // Same choice as for a failed type lookup, here reporting the country code error.
                if (!shouldFetchIdentityTypes) {
                    viewModel.emitCommand(
                        command = SignUpCommand.CreateAccount(
                            userCountryCode = UserCountryCode.COUNTRY_UNKNOWN,
                            identityCardTypes = emptySet()
                        )
                    )
                } else {
                    viewModel.emitCommand(
                        command = SignUpCommand.CreateAccountCheckFailure(
                            error = error
                        )
                    )
                }
                viewModel.updateState(StopLoadingReducerB)
            }
            Resource.Loading -> Unit
        }
    }
}

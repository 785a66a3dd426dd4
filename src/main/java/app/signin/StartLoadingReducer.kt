/*
 * State reducer returning a copy with isLoading true and other fields kept.
 */
package app.signin

val StartLoadingReducer: (SignInState) -> SignInState =
    {
        it.copy(
            isLoading = true
        )
    }

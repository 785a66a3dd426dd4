/*
 * State reducer returning a copy with isLoading false and other fields kept.
 */
package app.signin

val StopLoadingReducerB: (SignInState) -> SignInState =
    {
        it.copy(
            isLoading = false,
        )
    }

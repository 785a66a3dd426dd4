/*
 * When invoked in composition, renders OnboardingRoute with screenParams as its current-location
 * opener and screenState as its sign-in opener.
 */
package app.navigation2

import app.search.flow.OpenCurrentLocationAction
import app.search.flow.OpenSignInAction
import androidx.compose.runtime.Composable

class InnerContentWrapper(
    private val screenParams: OpenCurrentLocationAction,
    private val screenState: OpenSignInAction,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        OnboardingRoute(
            openCurrentLocation = screenParams,
            openSignIn = screenState
        )
    }
}

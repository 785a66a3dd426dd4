/*
 * Routes a tap on the user section: it records a tracking event and then navigates, choosing the
 * branch by whether user info is present.
 */
package app.zone.ui

import app.tracking.events.ProfileLogInEvent
import app.tracking.events.ProfileMenuEvent
import app.tracking.events.Tracker
import app.meep.domain.models.UserInfo
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class UserInfoHandler(
    private val stateHolder: Tracker,
    private val analytics: NavigationHandler,
) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        // A null user takes the log-in branch: the log-in event and the sign-in route; otherwise
        // the profile event and route.
        if (user == null) {
            stateHolder.trackEvent(ProfileLogInEvent.MENU_PROFILE_LOGIN)
            analytics.navigate(NavRoute.DetailRoute.signIn)
        } else {
            stateHolder.trackEvent(ProfileMenuEvent.MENU_PROFILE)
            analytics.navigate(NavRoute.DetailRoute.profile)
        }
    }
}

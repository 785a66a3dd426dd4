/*
 * Gives each profile destination the route string that the navigation graph registers.
 */
package profilenav

internal sealed class ProfileRoute(val route: String) {
    data object Profile : ProfileRoute("profile")
    data object ChangePassword : ProfileRoute("profile/change-password")
    data object ChangePhone : ProfileRoute("profile/change-phone")
}

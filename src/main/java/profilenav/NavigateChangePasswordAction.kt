package profilenav

import androidx.navigation.NavHostController

/** Opens the profile graph's change-password destination. Written from its callers (ProfileScreenContent). */
class NavigateChangePasswordAction(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ProfileRoute.ChangePassword.route)
    }
}

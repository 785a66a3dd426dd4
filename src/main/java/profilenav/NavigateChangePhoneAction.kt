package profilenav

import androidx.navigation.NavHostController

/** Opens the profile graph's change-phone destination. Written from its callers (ProfileScreenContent). */
class NavigateChangePhoneAction(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ProfileRoute.ChangePhone.route)
    }
}

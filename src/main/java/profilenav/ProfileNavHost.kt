package profilenav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler
import app.nav.screens.NavigateToProfileForm
import app.nav.screens.UpReference
import app.snackbar.SnackbarsHostState

/**
 * The profile's nested NavHost (DetailRoute.profile in SettingsNavGraph): [ProfileNavGraphBuilder]'s
 * destinations; delete account opens DetailRoute.deleteAccount, the contact link the profile's form.
 * Written for ProfileNavGraphBuilder, whose host no source held.
 */
@Composable
fun ProfileNavHost(snackbars: SnackbarsHostState, nav: NavigationHandler) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = ProfileRoute.Profile.route,
        builder = ProfileNavGraphBuilder(
            snackbars,
            { nav.navigate(DetailRoute.deleteAccount) },
            NavigateToProfileForm(nav),
            UpReference(nav),
            navController,
            scope,
            context,
        ),
    )
}

/*
 * Hosts a Compose navigation flow with three string routes. It starts at "zoneToken", can go to
 * "addCard/{zaldevexType}", and ends at "result". A single TallinjaCardViewModel is created above
 * the NavHost and passed into the first two destinations, so they work on one shared instance. The
 * payment-method token read from the activity's navigation args feeds both the zone-token and
 * add-card screens. Moves between routes are delegated to success and failure handler objects,
 * each built around the same NavHostController.
 */
package app.meep.torbeRa

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.meep.domain.models.paymentmethod.ZaldevexType
import org.koin.androidx.compose.getViewModel
import zaldevex.AddCardCallback
import zaldevex.AddTorbeRaActivityArgs
import zaldevex.ResultFailure
import zaldevex.ResultSuccess
import zaldevex.ZaldevexDefaults
import zaldevex.ZoneTokenFailure
import zaldevex.ZoneTokenSuccess
import tallinjascreens.ResultContent
import tallinjascreens.ZoneTokenContent
import tallinjascreens.eventDetail
import app.theme.AppTheme
import viewmodels.TallinjaCardViewModel

class AddTorbeRaActivity : AppCompatActivity() {
    /**
     * Resolved lazily on first read from the activity's intent extras. It is only read during
     * composition, after onCreate has run.
     */
    private val args by navArgs<AddTorbeRaActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val navController = rememberNavController()
                // Requested outside every composable destination, so all routes share the
                // activity-scoped instance instead of getting one per back-stack entry.
                val viewModel = getViewModel<TallinjaCardViewModel>()

                // Routes are matched by these literal strings. Any navigate call must use exactly
                // "zoneToken", "result" or "addCard/" followed by an enum constant name.
                NavHost(navController = navController, startDestination = "zoneToken") {
                    composable("zoneToken") {
                        ZoneTokenScreen(viewModel, navController)
                    }
                    // ZaldevexType.valueOf throws if the route argument is missing, since orEmpty
                    // passes an empty name, or if it is not an exact enum constant name.
                    composable("addCard/{zaldevexType}") { backStackEntry ->
                        val zaldevexType = ZaldevexType.valueOf(
                            backStackEntry.arguments?.getString("zaldevexType").orEmpty()
                        )
                        AddCardContent(backStackEntry, viewModel, zaldevexType)
                    }
                    composable("result") {
                        ResultScreen(navController)
                    }
                }
            }
        }
    }

    /**
     * Both handlers wrap the same navController that owns this NavHost, so whatever navigation
     * they perform stays inside this flow.
     */
    @Composable
    private fun ZoneTokenScreen(viewModel: TallinjaCardViewModel, navController: NavHostController) =
        ZoneTokenContent(
            zonePaymentMethodToken = args.zonePaymentMethodToken,
            onSuccess = ZoneTokenSuccess(navController),
            onFailure = ZoneTokenFailure(navController),
            viewModel = viewModel
        )

    /**
     * The nickname comes from a "cardNumber" argument that the "addCard/{zaldevexType}" route does
     * not declare, so it is an empty string unless that key is supplied some other way.
     */
    @Composable
    private fun AddCardContent(
        backStackEntry: NavBackStackEntry,
        viewModel: TallinjaCardViewModel,
        zaldevexType: ZaldevexType
    ) =
        eventDetail(
            zaldevexType = zaldevexType,
            zonePaymentMethodToken = args.zonePaymentMethodToken,
            paymentMethodNickName = backStackEntry.arguments?.getString("cardNumber") ?: "",
            zaldevexDefaults = ZaldevexDefaults.of(zaldevexType).config,
            viewModel = viewModel,
            addCardCallback = AddCardCallback(this)
        )

    /**
     * Takes only the navController. Unlike the other two screens, it needs neither the view model
     * nor the activity's args.
     */
    @Composable
    private fun ResultScreen(navController: NavHostController) =
        ResultContent(onSuccess = ResultSuccess(navController), onFailure = ResultFailure(navController))
}

/*
 * Runs the two-step phone change inside a menu sheet. A nested NavHost starts on the request step,
 * which stores the phone and token in saved state and then navigates to validation, which reads
 * them back. The current back-stack route picks the matching ChangePhoneRoute, whose screen event
 * drives screen-time tracking and the sheet's analytics. System back and the sheet's first action
 * pop the nested stack, calling navigator only when nothing is left to pop.
 */
package changephone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.meep.R
import app.meep.domain.models.user.hasPhoneValidation
import app.settings.AppConfiguration
import app.dialog4.showMenuSheet
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import app.phonevalidation.showPhoneValidationScreen
import app.meep.changephone.ChangePhoneScreen as RequestNewPhoneScreen
import screentime.TrackScreenTime
import app.tracking.events.PhoneRequest

val requestNewPhoneRoute = ChangePhoneRoute.RequestNewPhone

@Composable
fun ChangePhoneScreen(
  navigator: () -> Unit,
) {
  val scope = rememberCoroutineScope()
  val navController = rememberNavController()
  val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
  val currentScreen =
    currentRoute?.let {
      // A null route gives a null currentScreen, while first throws for an unmatched route. Only
      // these two routes are registered below, so any current route matches one.
      listOf(ChangePhoneRoute.RequestNewPhone, ChangePhoneRoute.ValidateNewPhone).first { entry -> entry.route == currentRoute }
    }

  val appConfig = koinInject<AppConfiguration>()
  val hasPhoneValidation = appConfig.defaultUserInfoFields.hasPhoneValidation
  val handleNavigationBack: () -> Unit =
    {
      when {
        // previousBackStackEntry is null on the start destination, so the check short-circuits and
        // back leaves the flow through navigator. On validation it pops back to the request step.
        navController.previousBackStackEntry != null && navController.popBackStack() -> {
          // a destination of the nested graph was popped
        }
        else -> navigator()
      }
    }
  currentScreen?.screen?.let { TrackScreenTime(it) }
  // Falls back to the request event while no route is known yet.
  showMenuSheet(
    title = stringResource(R.string.profile_change_phone),
    analyticsScreen = currentScreen?.screen ?: PhoneRequest.PHONE_REQUEST,
    onFirstAction = handleNavigationBack,
  ) { screenWithToolbarState ->

    BackHandler(onBack = handleNavigationBack)

    // Held outside the NavHost so the validation destination can read what the request destination
    // stored; saved with the back stack, so it is there again when validation is restored.
    val changePhoneDataData: MutableState<ChangePhoneData?> =
      rememberSaveable {
        // Starts null, and only the request step's submit callback sets it.
        mutableStateOf(null)
      }

    NavHost(
      navController = navController,
      startDestination = requestNewPhoneRoute.route,
    ) {

      composable(ChangePhoneRoute.RequestNewPhone.route) {
        // The data is stored before navigate is called, because the validation destination reads
        // it as soon as it composes.
        RequestNewPhoneScreen(
          enabled = hasPhoneValidation,
          onRequestSubmitted = { phone, changePhoneToken ->
            changePhoneDataData.value = ChangePhoneData(phone, changePhoneToken)
            navController.navigate(ChangePhoneRoute.ValidateNewPhone.route)
          },
          showError = { message ->
            scope.launch {
              screenWithToolbarState.showError(message = message)
            }
          },
          onPhoneChanged = navigator,
        )
      }

      composable(ChangePhoneRoute.ValidateNewPhone.route) {
        // Throws if validation is composed before the request step has stored data.
        val currentPhone = checkNotNull(changePhoneDataData.value) { "changePhoneData can't be null" }
        // navigateUp, like the request step's onPhoneChanged, calls navigator and so exits the
        // whole flow instead of popping back.
        showPhoneValidationScreen(
          changePhoneData = currentPhone,
          navigateUp = navigator,
          launchValidateNewPhone = { message ->
            scope.launch {
              // The error is shown from a coroutine on the remembered scope, because showError is
              // called from a callback outside composition.
              screenWithToolbarState.showError(message = message)
            }
          },
        )
      }
    }
  }
}

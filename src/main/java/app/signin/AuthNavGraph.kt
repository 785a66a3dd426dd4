/*
 * Builds the sign-in navigation host. It starts at the sign-in route and has destinations for
 * sign-in, identity check, forgot password, account creation and the reset-email notice. Values
 * move between destinations in two ways. Some travel as route arguments, built by
 * Route2.CreateAccount.buildCreateAccountRoute and read back from the back stack entry. Others go
 * through the entries map of the shared NavStateViewModel, where the "identityCardTypes" and
 * "signInError" keys are removed when read. The password is URL-encoded before it goes into a
 * route and decoded when the account-creation destination reads it.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.forgotpassword.ContactAlert
import app.forgotpassword.SignUpScreen
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.PopUpOption
import app.deeplink.navigateTo
import app.meep.domain.models.user.UserLoginInfo
import app.meep.domain.models.user.IdentityCardType
import app.meep.login.LoginState
import app.nav.screens.BackUpReference
import app.nav.screens.NavigateOrBack
import app.nav.screens.NavigateToMainAction
import app.signup.phone.IdentityScreen
import app.signup.phone.RegisterScreen
import app.settings.AppConfiguration
import org.koin.compose.koinInject
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
fun AuthNavGraph(
    navigationViewModel : NavStateViewModel,
    navigateOrBack: NavigateOrBack,
    backUp: BackUpReference,
    navigateToMainAction: NavigateToMainAction
) {
    // Every navigation lambda below captures this one controller, which is kept across
    // recompositions.
    val navController = rememberNavController()
    // Of the resolved configuration, only defaultUserInfoFields is used, as the field set passed
    // to RegisterScreen.
    val appConfiguration: AppConfiguration = koinInject()

    NavHost(
        navController = navController,
        startDestination = Route2.SignIn.path
    ) {
        composable(
            Route2.SignIn.path,
            Route2.SignIn.arguments
        ) {
            // SignInDestination returns a value that is then invoked with the destination's
            // receiver scope and its back stack entry.
            SignInDestination(
                backUp = backUp,
                navigateOrBack = navigateOrBack,
                savedStateHandle = navigationViewModel,
                navController = navController
            )(this, it)
        }
        // There are two exits to account creation. Resuming passes the entered data with
        // isResumeSignUp true and isAlsaPlusAvailable false. The no-card exit passes null
        // credentials with isResumeSignUp false and isAlsaPlusAvailable true.
        composable(Route2.SignInAlsaPlus.path) {
            IdentityScreen(
                backUp = backUp,
                navigateUp = { navController.navigateUp() },
                onProfileCreation = { userLoginInfo ->
                    val encodedPassword = URLEncoder.encode(userLoginInfo.password, StandardCharsets.UTF_8.name())
                    val route = Route2.CreateAccount.buildCreateAccountRoute(
                        userLoginInfo.userName,
                        encodedPassword,
                        isAlsaPlusAvailable = false,
                        isResumeSignUp = true,
                        surname = userLoginInfo.surname,
                        phoneNumber = userLoginInfo.phoneNumber,
                        email = userLoginInfo.email,
                        birthDate = userLoginInfo.birthDate.toString(),
                        signupSessionToken = userLoginInfo.signupSessionToken
                    )
                    navController.navigate(route)
                },
                onNoCardExit = {
                    val route = Route2.CreateAccount.buildCreateAccountRoute(
                        null,
                        null,
                        isAlsaPlusAvailable = true,
                        isResumeSignUp = false
                    )
                    navController.navigate(route)
                }
            )
        }
        composable(Route2.ForgotPassword.path) {
            SignUpScreen(
                onBack = { navController.navigateUp() },
                stateHolder = backUp,
                onNavigate = {
                    val signInDestination = Route2.SignIn.route + "?passwordChanged=true"
                    navController.navigate(signInDestination)
                },
                onAction = {
                    navController.navigateTo(
                        Route2.ResetPasswordEmailSent.path,
                        PopUpOption.CURRENT
                    )
                },
            )
        }
        composable(
            Route2.CreateAccount.path,
            Route2.CreateAccount.arguments
        ) {
            // The set is taken from the shared map once per entry and removed, so a later visit
            // does not pick up the same value. A missing or non-Set value gives an empty set.
            val identityCardTypes = remember {
                @Suppress("UNCHECKED_CAST")
                navigationViewModel.entries.remove("identityCardTypes") as? Set<IdentityCardType>
                    ?: emptySet()

            }
            val isResumeSignUp = remember {
                // If the argument is missing, this falls back to false, so no saved login info is
                // rebuilt.
                it.arguments?.getBoolean("isResumeSignUp") ?: false
            }
            val savedUserLogginInfo = remember {
                // Only a resumed sign-up rebuilds UserLoginInfo. Missing string arguments become
                // "", while birthDate keeps a null value.
                if (isResumeSignUp) {
                    val userName = it.arguments?.getString("userName") ?: ""
                    val userSurname = it.arguments?.getString("surname") ?: ""
                    val phoneNumber = it.arguments?.getString("phoneNumber") ?: ""
                    val email = it.arguments?.getString("email") ?: ""
                    val birthDay = it.arguments?.getString("birthDate")
                    val signupSessionToken = it.arguments?.getString("signupSessionToken") ?: ""
                    
                    // This reverses the encoding from the resume exit. For example, "a%2Fb%26c"
                    // becomes "a/b&c". A missing value becomes "".
                    val encodedPassword = it.arguments?.getString("pass")
                    val decodedPassword = encodedPassword?.let { encoded ->
                        URLDecoder.decode(encoded, StandardCharsets.UTF_8.name())
                    } ?: ""

                    UserLoginInfo(
                        userName = userName,
                        surname = userSurname,
                        phoneNumber = phoneNumber,
                        email = email,
                        birthDate = birthDay,
                        signupSessionToken = signupSessionToken,
                        password = decodedPassword
                    )
                } else null
            }

            // This is true only on the no-card exit route, and it controls whether RegisterScreen
            // allows skipping.
            val isAccountRecoveryEnabled =
                it.arguments?.getBoolean("isAlsaPlusAvailable") ?: false
            // signInErrorHandler stores an error under "signInError". signInErrorAction later
            // removes that error and decides where to go.
            RegisterScreen(
                identityCardTypes = identityCardTypes,
                enabled = isResumeSignUp,
                userInfoFields = appConfiguration.defaultUserInfoFields,
                loginInfo = savedUserLogginInfo,
                popBackAction = { navController.navigateUp() },
                backUpReference = backUp,
                signInErrorAction = {

                    val signInError = navigationViewModel.entries.remove("signInError") as? LoginState

                    if (signInError == null) {
                        // With no stored error, control leaves through the caller-supplied
                        // navigateOrBack.
                        navigateOrBack()
                    } else {

                        //SignInScreen recall from CreateAccountRoute
                        navigationViewModel.entries["signInError"] = signInError
                        // This pops up to and including the existing sign-in entry. The stack then
                        // holds a single sign-in destination, which can read the error that was
                        // just put back.
                        navController.navigate(Route2.SignIn.path) {
                            popUpTo(
                                Route2.SignIn.path
                            ) { inclusive = true }
                        }
                    }
                },
                allowSkip = isAccountRecoveryEnabled,
                signInErrorHandler = { error ->
                    navigationViewModel.entries["signInError"] = error
                },
                navigateToMainAction = navigateToMainAction,
            )
        }
        composable(Route2.ResetPasswordEmailSent.path) {
            // The alert receives navigateUp as its only callback.
            ContactAlert(navController::navigateUp)
        }
    }
}

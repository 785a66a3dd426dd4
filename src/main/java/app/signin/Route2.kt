/*
 * Declares the sign-in area's navigation destinations, each with a route name and optional typed
 * arguments. Every destination derives a path pattern from its argument names, with placeholders
 * instead of values. CreateAccount also builds a concrete route filled with actual query values.
 * Nullable string arguments and boolean defaults let values be left out of a route.
 */
package app.signin

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class Route2(val route: String, val arguments: List<NamedNavArgument> = emptyList()) {
    // Destination pattern: "route?name={name}&other={other}"
    val path: String = buildString {
        append(route)
        // With no arguments the path is just the route, e.g. "forgotPassword", with no "?".
        if (arguments.isNotEmpty()) {
            append("?")
            // Each argument adds "name={name}&", so SignIn first gives
            // "signIn?passwordChanged={passwordChanged}&", and the trailing "&" is then trimmed.
            arguments.forEach { argument ->
                append("${argument.name}={${argument.name}}&")
            }
        }
    }.trimEnd('&')

    data object ForgotPassword : Route2("forgotPassword")
    data object ResetPasswordEmailSent : Route2("resetPasswordEmailSent")

    /**
     * passwordChanged falls back to false when the route leaves it out.
     */
    data object SignIn : Route2(
        route = "signIn",
        arguments =
            listOf(
                navArgument("passwordChanged") {
                    type = NavType.BoolType
                    defaultValue = false
                },
            ),
    )

    data object SignInAlsaPlus : Route2("signInAlsaPlus")

    /**
     * The seven string arguments are nullable, so they may be missing from a route; the two flags
     * default to false.
     */
    data object CreateAccount : Route2(
        "createAccount",
        listOf(
            navArgument("userName") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("surname") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("phoneNumber") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("email") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("birthDate") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("signupSessionToken") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("pass") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("isAlsaPlusAvailable") {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument("isResumeSignUp") {
                type = NavType.BoolType
                defaultValue = false
            },
        ),
    ) {
        // Only non-null values are appended, and they are appended as given, without encoding;
        // SubmitCreateAccount encodes the password before calling. Only userName is written
        // without a leading "&".
        fun buildCreateAccountRoute(
            userName: String?,
            pass: String?,
            isAlsaPlusAvailable: Boolean,
            isResumeSignUp: Boolean,
            surname: String? = null,
            phoneNumber: String? = null,
            email: String? = null,
            birthDate: String? = null,
            signupSessionToken: String? = null,
        ): String = buildString {
            append(route)
            append("?")
            userName?.let { append("userName=$it") }
            surname?.let { append("&surname=$it") }
            phoneNumber?.let { append("&phoneNumber=$it") }
            email?.let { append("&email=$it") }
            birthDate?.let { append("&birthDate=$it") }
            signupSessionToken?.let { append("&signupSessionToken=$it") }
            pass?.let { append("&pass=$it") }
            // Both flags are written on every call, so the query always ends with
            // isAlsaPlusAvailable and isResumeSignUp.
            append("&isAlsaPlusAvailable=$isAlsaPlusAvailable")
            // The result is the route with its query, e.g.
            // "createAccount?userName=a&isAlsaPlusAvailable=false&isResumeSignUp=true".
            append("&isResumeSignUp=$isResumeSignUp")
        }
    }
}

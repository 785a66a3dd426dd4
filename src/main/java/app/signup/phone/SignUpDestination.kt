package app.signup.phone

/**
 * The sign-up's steps in its nested NavHost (SignUpNavGraph): user information, phone request, phone validation and the
 * finished step. The code names them as SignUpDestination, SignUpMode and BuildModelGetter; written from those callers.
 */
sealed class SignUpDestination(val route: String) {
    data object UserInformation : SignUpDestination("UserInformation")
    data object RequestPhone : SignUpDestination("RequestPhone")
    data object PhoneValidation : SignUpDestination("PhoneValidation")
    data object SignUpFinished : SignUpDestination("SignUpFinished")
}

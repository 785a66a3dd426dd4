package app.forgotpassword

/** The forgot-password flow's two steps, by the routes SignUpNavGraph registers. */
enum class ForgotPasswordDestination(val route: String, val showBack: Boolean) {
    RequestUserName("requestUserName", true),
    NewPassword("newPassword", true);

    companion object {
        fun fromRoute(route: String?): ForgotPasswordDestination? = entries.firstOrNull { it.route == route }
    }
}

/*
 * Holds one shared composable that renders a title string as StringText, exposed as
 * phoneScreenContent.
 */
package app.signup.phone

import androidx.compose.runtime.Composable

internal object SignUpScreenCache {
    val phoneScreenContent: @Composable (String) -> Unit =
        SignUpScreenCache.ScreenContentLambda.instance

    /**
     * The private constructor leaves the companion's instance as the only one, and
     * phoneScreenContent is that instance.
     */
    internal class ScreenContentLambda private constructor() :
        @Composable (String) -> Unit {
        @Composable
        override fun invoke(title: String) {
            app.ui.StringText(text = title)
        }

        companion object {
            val instance: SignUpScreenCache.ScreenContentLambda = SignUpScreenCache.ScreenContentLambda()
        }
    }
}

/*
 * Reads the URL-encoded url argument from the back stack, decodes it as UTF-8, and shows
 * ObserveStatusLambda for that address, with cancel popping back one screen.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class SecretCodeDetailComposable(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val encodedUrl = backStackEntry.arguments?.getString("url")
        // Decoding reverses SecretCodeUrlHandler's form encoding; for example, "a+b%2Fc" becomes
        // "a b/c".
        val decodedUrl = URLDecoder.decode(encodedUrl, StandardCharsets.UTF_8.name())
            ?: error("Parameter url not found")

        ObserveStatusLambda(
            url = decodedUrl,
            onCancel = PopBackAction(navController)
        )
    }
}

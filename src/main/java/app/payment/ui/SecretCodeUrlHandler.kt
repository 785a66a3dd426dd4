/*
 * Navigates to the add-secret-code route with the given URL, encoded, in place of the {url}
 * placeholder.
 */
package app.payment.ui

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import androidx.navigation.NavHostController

class SecretCodeUrlHandler(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(url: String) {
        // Encoding stops characters such as / ? & from splitting the route; for example, "a b/c"
        // becomes "a+b%2Fc".
        navController.navigate(
            ZonePaymentMethodRoute.AddSecretCode.route.replace(
                oldValue = "{url}",
                newValue = URLEncoder.encode(
                    url,
                    StandardCharsets.UTF_8.name()
                )
            )
        )
    }
}

/*
 * Navigation argument setup for an optional String that defaults to null.
 */
package app.signin

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val NavArgConfigG: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}

/*
 * Sets a navigation argument's type to string; the single shared object can be applied to any
 * argument builder.
 */
package app.meep.servicesupdates

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ServiceUpdateIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

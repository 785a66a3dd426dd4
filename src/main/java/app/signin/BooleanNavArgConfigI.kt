/*
 * Navigation argument setup for a non-null Boolean that defaults to false.
 */
package app.signin

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BooleanNavArgConfigI: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}

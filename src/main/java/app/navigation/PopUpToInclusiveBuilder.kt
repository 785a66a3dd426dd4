/*
 * Marks a popUpTo target as inclusive, with the same effect as PopUpToInclusive.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder): Unit {
        builder.inclusive = true;
    }
}

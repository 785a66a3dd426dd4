/*
 * popUpTo setting that also removes the target route, not only the destinations above it.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder): Unit {
        builder.inclusive = true;
    }
}

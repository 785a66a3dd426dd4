/*
 * Popup settings that also remove the target destination itself from the back stack.
 */
package torbera

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

/*
 * Wraps a drawable resource id as an icon value that compares by id and draws through Compose.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

class IconResource(val resId: Int) {

    @Composable
    fun painter(): Painter = painterResource(resId)

    /**
     * Equality and hashCode both use only resId.
     */
    override fun equals(other: Any?): Boolean = other is IconResource && resId == other.resId

    override fun hashCode(): Int = resId.hashCode()

    override fun toString(): String = "Icon(resId=$resId)"
}

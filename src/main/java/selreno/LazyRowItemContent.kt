/*
 * Draws one lazy row item: the icon at the given index, with 24 dp padding and no content
 * description.
 */
package selreno

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import icons.IconResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LazyRowItemContent(private val items: List<IconResource>){
    @Composable
    operator fun invoke(scope:LazyItemScope,index:Int){
        // The index must lie within items, and ChargingPointLazyRow passes a count of items.size.
        val item = items[index]
        Icon(
            painter = item.painter(),
            contentDescription = null,
            modifier = Modifier.padding(24.dp)
        )
    }
}

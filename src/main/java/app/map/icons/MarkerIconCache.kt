/*
 * Holds rendered marker icons keyed by lists of ids, which compare by content. A lookup drops any
 * entry whose stored state flags differ from the request and reports a miss, so the caller renders
 * afresh. Bus labels are written into the map directly by their renderer. A fallback pickup icon
 * is also provided.
 */
package app.map.icons

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.analytics.AnalyticsTracker
import app.meep.R
import app.meep.login.StringProvider
import app.zones2.ZoneRuleEvaluator

class MarkerIconCache(
    val context: Context,
    val renderer: BitmapRenderer,
    val resources: MarkerStyle,
    val statusSource: ZoneRuleEvaluator,
    val bitmapSource: StringProvider
) : AnalyticsTracker {

    val cache = mutableMapOf<List<String>, MapIcon>()

    override fun clear() {
        this.cache.clear()
    }

    /**
     * Fetch a particular icon based on a list of IDs and attributes
     */
    fun getCachedIcon(ids: List<String>, showAsSelected: Boolean, isFavorite: Boolean, hasAlert: Boolean): MapIcon? {
        // For example, a single icon stored as unselected but requested as selected is removed and
        // null is returned; bus label icons carry no flags and come back as stored.
        return cache[ids].let {
            when {
                it is MapIcon.ResourceSingle && (it.isSelected != showAsSelected || it.isFavourite != isFavorite || it.hasAlert != hasAlert) -> {
                    // This icon has a state which is different than what we request
                    cache.remove(ids)

                    null
                }

                it is MapIcon.ResourceGroup && (it.isSelected != showAsSelected || it.hasAlert != hasAlert) -> {
                    // Same thing but with a group icon
                    cache.remove(ids)

                    null
                }

                else -> it
            }
        }
    }


    fun defaultIcon(): Bitmap = defaultIcon(this)

    companion object {
        fun defaultIcon(marker: MarkerIconCache): Bitmap {
            val context = marker.context
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_pickup)
                ?: ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pickup, context.theme)
                ?: context.resources.getDrawable(R.drawable.ic_pickup, context.theme)

            // Throws if all three lookups return null; the bitmap takes the drawable's intrinsic
            // size.
            return icon!!.toBitmap()
        }
    }
}

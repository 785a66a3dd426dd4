/*
 * Holds the Resources used to resolve leg transport title strings.
 */
package app.itinerary.ui

import android.content.res.Resources

class LegTitleFormatter(
    val resources: Resources,
)

package app.util.colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.meep.R

/** The colour resource [id] as an ARGB int. */
@ColorInt
fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** The fill of a grouped-stops marker's count circle: the transit background colour. */
@ColorInt
fun getMarkerBackgroundColor(context: Context): Int = getColor(context, R.color.transit_background)

package viewutils

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/** Theme colours that the View-based screens paint with, read from the current theme. */

private const val ELECTRIC_GREY = 0xFFEEF0F3.toInt()
private const val DIVIDER_GREY = 0x1F000000

fun Context.getColorFromAttr(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, Color.BLACK)

fun View.colorOf(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

fun Context.primaryColor(): Int = getColorFromAttr(MaterialR.attr.colorPrimary)

fun Context.secondaryColor(): Int = getColorFromAttr(MaterialR.attr.colorSecondary)

fun Context.errorColor(): Int = getColorFromAttr(MaterialR.attr.colorError)

fun View.primaryColor(): Int = context.primaryColor()

fun View.secondaryColor(): Int = context.secondaryColor()

fun View.activeButtonColor(): Int = context.secondaryColor()

/** The colour a route or mode is painted with when it brings none of its own. */
fun Context.defaultColor(): Int = primaryColor()

fun Context.electricGrey(): Int = ELECTRIC_GREY

val Context.divider: Int
    get() = DIVIDER_GREY

val View.primaryTextColor: Int
    get() = context.getColorFromAttr(android.R.attr.textColorPrimary)

val View.infoColor: Int
    get() = context.getColorFromAttr(MaterialR.attr.colorSecondary)

/** Icon and icon-circle colours of a neutral empty state. */
val View.iconColor: Int
    get() = context.getColorFromAttr(android.R.attr.textColorSecondary)

val View.iconBackgroundColor: Int
    get() = electricGreyOf(context)

private fun electricGreyOf(context: Context) = context.electricGrey()

/** The colour int of a "#rrggbb" / "#aarrggbb" hex colour. */
fun app.meep.domain.models.HexColor.toColorInt(): Int = Color.parseColor(color)

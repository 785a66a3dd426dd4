package colors

import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import viewutils.primaryTextColor

/** Text colours of a View-based row: the theme's primary text colour, and the same at 38% when the row can't be used. */
fun enabledColor(binding: ViewBinding): Int = binding.root.primaryTextColor

fun disabledColor(binding: ViewBinding): Int = ColorUtils.setAlphaComponent(binding.root.primaryTextColor, 0x61)

/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, color filter and layout direction are
 * pushed onto the drawable, and each draw resizes its bounds to the draw area. The
 * RememberObserver hooks attach the callback, make the drawable visible and start animation when
 * remembered, and undo this when forgotten or abandoned, so invalidations reach Compose only while
 * the painter is in composition.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
  /**
   * Not an opacity: a counter bumped by DrawableCallback, read in onDraw only so that any change
   * invalidates the drawing.
   */
  val alpha = mutableStateOf(0)
  val intrinsicSizeState = mutableStateOf(
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
      Size.Unspecified
    },
  )
  /**
   * Lazy, so onRemembered creates one callback and later remember cycles reuse it.
   */
  private val callback: Lazy<Drawable.Callback> = lazy { DrawableCallback(this) }

  init {
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Maps Compose alpha 0..1 to 0..255, e.g. 0.5 becomes 127.5, rounded to 128; out-of-range
    // inputs are clamped.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
    drawable.setLayoutDirection(
      when (layoutDirection) {
        LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
        LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
      },
    )

  override val intrinsicSize: Size
    get() = intrinsicSizeState.value

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Read the alpha value so that when it changes, we will invalidate.
      alpha.value
      drawable.setBounds(
        0,
        0,
        size.width.roundToInt(),
        size.height.roundToInt(),
      )
      // Save and restore keep canvas state changed by the drawable from leaking into later
      // drawing, even if draw throws.
      try {
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  override fun onAbandoned() {
    onForgotten()
  }

  override fun onForgotten() {
    if (drawable is Animatable) (drawable as Animatable).stop()
    drawable.setVisible(false, false)
    drawable.callback = null
  }

  override fun onRemembered() {
    drawable.callback = callback.value
    drawable.setVisible(true, true)
    if (drawable is Animatable) (drawable as Animatable).start()
  }
}

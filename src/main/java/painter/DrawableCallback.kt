/*
 * Passes a Drawable's invalidation and frame scheduling to Compose: each invalidation increments
 * the painter's alpha counter, which onDraw reads so a redraw follows, and recomputes intrinsic
 * size; frame runnables go to the main handler.
 */
package painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

fun DrawableCallback(owner: DrawablePainter): Drawable.Callback = object : Drawable.Callback {
  override fun invalidateDrawable(who: Drawable) {
    owner.alpha.value = owner.alpha.value + 1
    owner.intrinsicSizeState.value = if (owner.drawable.intrinsicWidth >= 0 &&
      owner.drawable.intrinsicHeight >= 0
    ) {
      Size(owner.drawable.intrinsicWidth.toFloat(), owner.drawable.intrinsicHeight.toFloat())
    } else {
      Size.Unspecified
    }
  }

  override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    mainHandler.postAtTime(what, `when`)
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    mainHandler.removeCallbacks(what)
  }
}

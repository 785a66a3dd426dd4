package animation

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Starts [drawable]'s animation again each time it ends, so the animation loops. */
class DrawableAnimationCallback(private val drawable: AnimatedVectorDrawableCompat) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(ended: Drawable) {
        drawable.start()
    }
}

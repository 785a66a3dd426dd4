package app.meep.format

import android.graphics.drawable.Drawable

import drawable.AnimatableDrawable
import drawable.DrawableAnimationCallback

/**
 * Starts the wrapped animatable whenever the drawable reports its animation start.
 */
class AnimatedDrawableCallback(
    private val animatable: AnimatableDrawable
) : DrawableAnimationCallback() {

    override fun onAnimationStart(drawable: Drawable) {
        this.animatable.start()
    }
}

/*
 * Animation callback that starts the wrapped Animatable each time the drawable it is registered on
 * reports that its animation has started.
 */
package app.meep.format

import android.graphics.drawable.Drawable

import android.graphics.drawable.Animatable as AnimatableDrawable
import android.graphics.drawable.Animatable2.AnimationCallback as DrawableAnimationCallback

class AnimatedDrawableCallback(
    private val animatable: AnimatableDrawable
) : DrawableAnimationCallback() {

    override fun onAnimationStart(drawable: Drawable) {
        this.animatable.start()
    }
}

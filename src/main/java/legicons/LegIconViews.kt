/*
 * Function objects that each find one child view of a given root by id when invoked, for callers
 * that create the view lazily. Each call repeats the lookup on the view it was built with.
 * View.requireViewById throws IllegalArgumentException instead of returning null when no such view
 * exists.
 */
package legicons

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.meep.R

// IconTransportWalkingWithTime's and IconTransportTransit's lazy views (their layouts icon_transport_walking_with_time and
// icon_transport_transit). Written from their callers.

class DurationViewInitializer(private val view: View) : () -> TextView {
    /**
     * If durationView is not a TextView, the cast to the declared return type throws
     * ClassCastException.
     */
    override fun invoke(): TextView = view.requireViewById(R.id.durationView)
}

class IconViewInitializer(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.requireViewById(R.id.iconView)
}

class ConstrainLayoutInitializer(private val view: View) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.requireViewById(R.id.constrainLayout)
}

class IconTransportInitializer(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.requireViewById(R.id.iconTransport)
}

class LineNameInitializer(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.requireViewById(R.id.lineName)
}

class IconDiscountInitializer(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.requireViewById(R.id.iconDiscount)
}

package legicons

import android.view.View
import android.widget.ImageView
import app.meep.R

// IconTransportOther's lazy views (its layout icon_transport). Written from their caller.

class IconImageInitializer(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.requireViewById(R.id.iconImage)
}

class OtherIconDiscountInitializer(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.requireViewById(R.id.iconDiscount)
}

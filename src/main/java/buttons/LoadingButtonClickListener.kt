package buttons

import android.content.Context
import android.view.View
import app.meep.customviews.text.PhoneView

/**
 * Written from its caller (PhoneView): a click on the phone view runs the view's onClickListener.
 */
class LoadingButtonClickListener(private val view: PhoneView, context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        view.onClickListener?.invoke()
    }
}

package viewutils

import android.widget.ImageView
import coil.dispose
import coil.load

/** Loads the image at url into this view (Coil); a null url clears the view. */
fun ImageView.loadImage(url: String?) {
    if (url == null) {
        dispose()
        setImageDrawable(null)
    } else load(url)
}

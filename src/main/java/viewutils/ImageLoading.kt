package viewutils

import android.widget.ImageView
import coil.load

/** Loads the image at url into this view (Coil); a null url clears the view. */
fun ImageView.loadImage(url: String?) {
    if (url == null) setImageDrawable(null) else load(url)
}

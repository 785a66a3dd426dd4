/*
 * Models an image as either a drawable resource or a URL.
 */
package app.meep.common.models

import androidx.annotation.DrawableRes

sealed class ImageUI {
  data class Drawable(
    @DrawableRes val resId: Int,
  ) : ImageUI()

  data class Url(val url: String) : ImageUI()
}

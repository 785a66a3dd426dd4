/*
 * Shows an ImageUI in an ImageView by building a Coil request for the drawable resource id or the
 * URL, with the view as target, and enqueuing it on Coil's shared image loader so it loads
 * asynchronously.
 */
@file:JvmName("ImageUIKt")

package app.meep.common.models

import android.widget.ImageView
import coil.Coil
import imageloading.ImageRequestConfigurer
import coil.request.ImageRequest

/**
 * If image is neither Drawable nor Url, no request is made and the view keeps its current content.
 */
fun ImageView.setImage(image: ImageUI) {
    if (image is ImageUI.Drawable) {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(image.resId)
            .target(this)
            .build()
        loader.enqueue(request)
    } else if (image is ImageUI.Url) {
        val configure = ImageRequestConfigurer(null, false)
        val loader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context)
            .data(image.url)
            .target(this)
        // Extra request options are applied to URL images only
        configure.invoke(builder)
        // build() runs only after the configurer has modified the builder, so its options are part
        // of the enqueued request.
        loader.enqueue(builder.build())
    }
}

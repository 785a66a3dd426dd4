package imageloading

import androidx.annotation.DrawableRes
import coil.request.ImageRequest

/** Applies the shared options of a URL image load: an optional placeholder and cross-fade. */
class ImageRequestConfigurer(
    @DrawableRes private val placeholder: Int?,
    private val crossfade: Boolean,
) : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        placeholder?.let { builder.placeholder(it).error(it) }
        builder.crossfade(crossfade)
    }
}

package app.image2

import android.graphics.Bitmap
import coil.size.Size

/**
 * The classes shown keep equals and hashCode consistent with key(), so equal transformations share
 * a key.
 */
interface Transformation {

    /**
     * Transforms the passed [input] [Bitmap] and returns a new [Bitmap].
     *
     * @param input The [Bitmap] to be transformed.
     * @param size The target size.
     */
    fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * Returns a key that identifies this transformation.
     */
    fun key(): String
}

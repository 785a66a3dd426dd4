/*
 * A Coil transformation that returns a desaturated copy of the input bitmap. It draws the input
 * through a shared zero-saturation color filter into a new square bitmap.
 */
package app.imagefilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

class GrayscaleTransformation : Transformation {

    override val cacheKey: String = GrayscaleTransformation::class.java.name

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        // square output, sized to the shorter side of the input
        val output = Bitmap.createBitmap(
            minOf(input.width, input.height),
            minOf(input.width, input.height),
            input.config ?: Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(output)
        val paint = Paint().apply {
            colorFilter = grayscaleFilter
            isAntiAlias = true
            isFilterBitmap = true
        }

        // The bitmap is drawn at the origin without scaling, so a non-square input is cropped to
        // its top-left square.
        canvas.drawBitmap(input, 0f, 0f, paint)
        return output
    }

    /**
     * All instances are equal, which matches the class-name cache key that every instance shares.
     */
    override fun equals(other: Any?): Boolean = other is GrayscaleTransformation
    override fun hashCode(): Int = GrayscaleTransformation::class.java.hashCode()
    override fun toString(): String = "GrayscaleTransformation()"
    companion object {
        /**
         * Saturation 0 turns each pixel grey; all instances share this one filter.
         */
        private val grayscaleFilter = ColorMatrixColorFilter(
            ColorMatrix().apply { setSaturation(0f) }
        )
    }
}

/*
 * Redraws a bitmap at a target size, scaling it to fill that size and cropping it evenly, then
 * clips the result to a rounded rectangle with its own radius for each corner. The output size
 * comes from the requested size. A shader matrix then scales and centers the source within that
 * size, and a path with the per-corner radii is filled with that shader. Key, equals and hashCode
 * all derive from the four radii, so instances with equal radii are interchangeable.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils.computeSizeMultiplier as computeScale
import kotlin.math.roundToInt as round
import coil.size.Dimension.Pixels
import coil.size.Scale
import coil.size.Size

class RoundedCornersTransformation(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomRight: Float = 0f,
    private val bottomLeft: Float = 0f,
)  : Transformation {

    /**
     * Putting every radius in the key keeps results for different corner settings apart.
     */
    private val cacheKey = RoundedCornersTransformation::class.java.name + "-$topLeft,$topRight,$bottomRight,$bottomLeft"

    init {
        require(topLeft >= 0 && topRight >= 0 && bottomRight >= 0 && bottomLeft >= 0) {
            "All radii must be >= 0."
        }
    }

    override fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Compute the output size.
        val (targetWidth, targetHeight) = when (size) {
            Size.ORIGINAL -> bitmap.width to bitmap.height
            else -> {
                val dstWidth = (size.width as? Pixels)?.px
                val dstHeight = (size.height as? Pixels)?.px
                // When both dimensions are pixel values they are used as given, even if their
                // ratio differs from the bitmap's.
                if (dstWidth != null && dstHeight != null) dstWidth to dstHeight else {
                    // An undefined dimension is passed as Int.MIN_VALUE, giving a negative ratio
                    // that FILL's choice of the larger ratio passes over. A 200x100 bitmap with
                    // width 100 therefore scales by 0.5 to 100x50.
                    val scale = computeScale(
                        srcWidth = bitmap.width,
                        srcHeight = bitmap.height,
                        dstWidth = (size.width as? Pixels)?.px ?: Int.MIN_VALUE,
                        dstHeight = (size.height as? Pixels)?.px ?: Int.MIN_VALUE,
                        scale = Scale.FILL
                    )
                    val width = (bitmap.width * scale).round()
                    val height = (bitmap.height * scale).round()
                    width to height
                }
            }
        }

        // Create the output bitmap.
        val output = Bitmap.createBitmap(
            targetWidth, targetHeight, bitmap.config ?: Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(output)
        // Clearing leaves everything outside the rounded path transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Compute the required transformations.
        val transformationMatrix = Matrix()
        // FILL takes the larger of the two ratios, so the source covers the whole target. For
        // example, a 200x100 bitmap drawn into 100x100 gives scale 1.0, dx = -100 and dy = 0, so
        // the image shifts left by 50 and both sides are cropped equally.
        val scale = computeScale(
            srcWidth = bitmap.width,
            srcHeight = bitmap.height,
            dstWidth = targetWidth,
            dstHeight = targetHeight,
            scale = Scale.FILL
        ).toFloat()
        val dx = targetWidth - bitmap.width * scale
        val dy = targetHeight - bitmap.height * scale
        transformationMatrix.setTranslate(dx / 2, dy / 2)
        transformationMatrix.preScale(scale, scale)

        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            .also { it.setLocalMatrix(transformationMatrix) }
        // Path takes an x and a y radius per corner, clockwise from the top left, so each value
        // appears twice.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return output
    }

    override fun key() = cacheKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomRight == other.bottomRight &&
            bottomLeft == other.bottomLeft
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }
}

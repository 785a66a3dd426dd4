/*
 * Crops a bitmap to a circle whose diameter is the bitmap's shorter side, as an image
 * transformation.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size

class CircleCropTransformation : Transformation {

    private val cacheKey = CircleCropTransformation::class.java.name

    override fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A 300x200 bitmap gives a 200x200 output with radius 100.
        val diameter = minOf(bitmap.width, bitmap.height)
        val radius = diameter / 2f
        val output = Bitmap.createBitmap(diameter, diameter, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps bitmap pixels only where the circle was drawn; the offsets center the
        // source, so a 300x200 bitmap is drawn at x = -50, y = 0.
        canvas.drawBitmap(bitmap, radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)

        return output
    }

    override fun key(): String = cacheKey

    /**
     * All instances are equal and share one key, since the transformation has no settings.
     */
    override fun equals(other: Any?): Boolean = other is CircleCropTransformation

    override fun hashCode(): Int = CircleCropTransformation::class.java.hashCode()
}

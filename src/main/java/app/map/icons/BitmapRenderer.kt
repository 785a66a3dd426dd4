/*
 * Turns views and drawables into marker bitmaps: a view is measured at its natural size and drawn
 * into a new ARGB bitmap, a badge icon is painted into a canvas's top-right corner, and a 10sp
 * centred text paint is built from the context.
 */
package app.map.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.dimens.spToPx
import app.meep.R

class BitmapRenderer(val context: Context) {

    companion object {

        fun viewToBitmap(view: View): Bitmap {
            // UNSPECIFIED on both axes lets the view report its natural size; a zero width or
            // height makes createBitmap throw.
            val unspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspec, unspec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bmp = Bitmap.createBitmap(
                /* width = */ view.measuredWidth,
                /* height = */ view.measuredHeight,
                /* config = */ Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bmp))
            return bmp
        }

        fun drawBadge(
            renderer: BitmapRenderer,
            canvas: Canvas,
            marker: MarkerAlertType
        ) {
            // A missing drawable draws nothing; x is canvas width minus badge width, so a 20px
            // badge on a 64px canvas starts at x=44.
            ContextCompat.getDrawable(renderer.context, marker.iconRes)?.toBitmap()?.let { bitmap ->
                canvas.drawBitmap(bitmap, (canvas.width - bitmap.width).toFloat(), 0f, null)
            }
        }

        fun copyToMutable(bitmap: Bitmap): Bitmap {
            // Both branches return a new mutable copy, falling back to ARGB_8888 when the config
            // is null.
            return if (bitmap.isMutable) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true) else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
    }


    fun drawBadge(canvas: Canvas, marker: MarkerAlertType) = drawBadge(this, canvas, marker)

    fun createTextPaint(): TextPaint = TextPaint().apply {
        textSize = context.spToPx(10f)
        typeface = ResourcesCompat.getFont(context, R.font.light)
        textAlign = Paint.Align.CENTER
    }
}

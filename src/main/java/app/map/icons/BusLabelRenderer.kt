/*
 * Draws a bus label as a rounded pill. The trip name, or else the label, is ellipsised to fit, and
 * the pill is sized to the text within fixed bounds. A coloured outer rectangle and a white inner
 * one form a border, and the text is centred. Low GPS quality switches both the text and the
 * border to critical theme colours. The bitmap is also stored in the owner's cache under the bus
 * id before it is returned.
 */
package app.map.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import app.util2.parseHexColor
import viewutils.getColorFromAttr
import app.dimens.dpToPx
import app.dimens.spToPx
import app.meep.R
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.realtime.TelroVikGpsQuality

internal class BusLabelRenderer(
    private val owner: MarkerIconCache,
    private val telroVik: TelroVik
) {
    suspend fun render(): Bitmap {
        val renderer = owner.renderer

        val bitmapSpecHeight = renderer.context.dpToPx(24)
        val bitmapSpecWidth = renderer.context.dpToPx(80)
        val stroke = renderer.context.dpToPx(1)
        val radius = renderer.context.dpToPx(4)
        val textPadding = renderer.context.dpToPx(4)

        // Empty text yields the minimum, square 24dp pill.
        val text = telroVik.trip.name ?: telroVik.info.label ?: ""
        val textSizePx = renderer.context.spToPx(12f)

        val textPaint = TextPaint().apply {
            color = when (telroVik.gpsQuality) {
                TelroVikGpsQuality.LOW -> renderer.context.getColorFromAttr(R.attr.colorGpsValueCritical)
                else -> Color.BLACK
            }
            textAlign = Paint.Align.CENTER
            textSize = textSizePx
            typeface = Typeface.DEFAULT_BOLD
        }

        // At 2x density, the 160px maximum minus two 8px paddings leaves 144px for text.
        val availableTextWidth = bitmapSpecWidth - (textPadding * 2)

        val ellipsisedText = TextUtils
            .ellipsize(text, textPaint, availableTextWidth, TextUtils.TruncateAt.END)
            .toString()

        // Calculate final width based on ellipsised text.
        val width = ellipsisedText.let(textPaint::measureText) + (textPadding * 2)

        // Minimum width is the height of the view.
        val newWidth = width.coerceIn(bitmapSpecHeight, bitmapSpecWidth)

        // At 2x density, text measuring 20px gives 36px, which is raised to the 48px height;
        // ellipsised text is at most 144px, so the width never exceeds 160px.
        val rectOuter = RectF(0f, 0f, newWidth, bitmapSpecHeight)
        val colorOuter = Paint().apply {
            color = when (telroVik.gpsQuality) {
                TelroVikGpsQuality.LOW -> renderer.context.getColorFromAttr(R.attr.colorGpsCritical)
                else -> telroVik.trip.color.parseHexColor()
            }
        }

        // Inset by the stroke on every side, with a radius smaller by the stroke, so only a
        // stroke-wide ring of the outer colour shows.
        val rectInner = RectF(
            /* left = */ stroke,
            /* top = */ stroke,
            /* right = */ newWidth - stroke,
            /* bottom = */ bitmapSpecHeight - stroke
        )

        val colorInner = Paint().apply {
            color = Color.WHITE
        }

        val bitmap = Bitmap.createBitmap(
            /* width = */ newWidth.toInt(),
            /* height = */ bitmapSpecHeight.toInt(),
            /* config = */ Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val xPos = canvas.width / 2f
        val yPos = (canvas.height / 2).toFloat()
        // Ascent is negative and descent positive, so with ascent -22 and descent 6 the baseline
        // moves 8px below the centre, centring the glyphs vertically.
        val textYOffset = -(textPaint.descent() + textPaint.ascent()) / 2
        val textY = yPos + textYOffset

        canvas.drawRoundRect(rectOuter, radius, radius, colorOuter)
        canvas.drawRoundRect(rectInner, radius - stroke, radius - stroke, colorInner)
        canvas.drawText(ellipsisedText, xPos, textY, textPaint)

        val icon = MapIcon.TelroVik(bitmap)

        // Cache the rendered label under the bus id
        owner.cache[listOf(telroVik.info.id.toString())] = icon

        return bitmap
    }
}

/*
 * Shows a walking or transfer icon next to a label holding either the duration alone or the
 * distance together with the duration. Styled attributes pick the label format and seed both
 * values. Each setter stores its value and rebuilds the label at once, so the setters can be
 * called in any order.
 */
package app.meep.customviews.search.results.legs

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import app.meep.R
import formatting.UnitFormatter
import icons.Icons
import legicons.DurationViewInitializer
import legicons.IconViewInitializer
import styleables.StyleableAttributes
import java.util.concurrent.TimeUnit

class IconTransportWalkingWithTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val durationView by lazy(DurationViewInitializer(this))
    private val iconView by lazy(IconViewInitializer(this))

    private var duration = 0L
    private var distance = 0L

    // 1: duration in minutes only, 2: distance together with the duration
    private var format = 1

    init {
        inflate(context, R.layout.icon_transport_walking_with_time, this)

        context.withStyledAttributes(attrs, StyleableAttributes.IconTransportWalkingWithTime, defStyleAttr) {
            // An attribute value of 1 selects the distance-and-duration label, while 0 (the
            // default) or any other value falls back to the duration-only label.
            format = when (getInt(2, 0)) {
                1 -> 2
                else -> 1
            }
            // Each setter calls updateLabel, so the label is built twice here and ends with both
            // values in place.
            setDuration(getInt(1, 0))
            setDistance(getInt(0, 0))
        }
    }

    private fun setIsTransfer(isTransfer: Boolean) {
        iconView.setImageResource((if (isTransfer) Icons.transfer else Icons.walk).resId)
    }

    fun updateLabel() {
        when (format) {
            // In this format the stored distance is not shown.
            1 -> durationView.setText(context.getString(R.string.minutes_short, duration))
            2 -> durationView.setText(
                context.getString(
                    R.string.distance_time,
                    UnitFormatter.formatDistance(distance),
                    UnitFormatter.formatDuration(
                        TimeUnit.SECONDS.toSeconds(
                            duration
                        )
                    )
                )
            )
        }
    }

    fun setDistance(value: Int) {
        distance = value.toLong()
        updateLabel()
    }

    fun setDuration(value: Int) {
        duration = value.toLong()
        updateLabel()
    }

    companion object {

        /**
         * The transfer icon can only be switched through this static entry, which forwards to the
         * private setter.
         */
        fun setTransfer(view: IconTransportWalkingWithTime, isTransfer: Boolean) {
            view.setIsTransfer(isTransfer)
        }
    }
}

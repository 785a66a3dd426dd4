package app.meep.customviews.text

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.meep.R
import app.meep.customviews.search.results.formatDate
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import formatting.formatDuration
import viewutils.runOnUiThread
import viewutils.primaryTextColor

/**
 * A clock label that counts up from a date or down to a date, ticking once per second on a
 * background Timer.
 */
class Chronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onFinishListener: (() -> Unit)? = null

    private val tvLabel: TextView by lazy { findViewById<TextView>(R.id.tv_label)!! }
    /**
     * A cancelled Timer cannot schedule again, so each running count has a new one; null while no
     * count runs, so that no idle timer thread is left behind.
     */
    private var timer: Timer? = null
    private var task: TimerTask? = null
    // Set when the view leaves the window with a count running, which starts again on attach.
    private var resumeOnAttach = false
    private var countdownLabel: Int
    var chronometerLabel: Int

    init {
        inflate(context, R.layout.view_chronometer, this)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.Chronometer, defStyleAttr, 0)
        countdownLabel =
            attributes.getResourceId(1, R.string.countdown)
        chronometerLabel =
            attributes.getResourceId(0, R.string.chronometer)

        val tint = attributes.getColor(
            2,
            primaryTextColor
        )

        // The clock icon is mutated before tinting, so the tint does not spread to other uses of
        // the same drawable.
        if (attributes.getBoolean(3, true)) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_clock)?.apply {
                mutate()
                setTint(tint)
            }
            tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        tvLabel.setTextColor(tint)

        attributes.recycle()
    }

    fun startCountUp(date: Date, isStarted: Boolean) {
        // The old timer is cancelled before the new task is made, so only one task ever updates
        // the label.
        cancelTimer()
        task = CountUpTask(date, this)
        if (isStarted) {
            cancelTimer()
            timer = Timer().apply { schedule(task, 0, 1000) }

        } else {
            // When the count has not started, the label shows zero time instead of the time since
            // the date.
            tvLabel.text = context.getString(chronometerLabel, "00:00")
        }
    }

    fun startCountdown(date: Date, isStarted: Boolean) {
        cancelTimer()
        task = CountdownTask(date, this)
        if (isStarted) {
            cancelTimer()
            timer = Timer().apply { schedule(task, 0, 1000) }

        } else {
            tvLabel.text = context.getString(
                countdownLabel,
                ((date.time - now()) / 1000).formatDuration()
            )
        }
    }

    /**
     * Cancels the current count and ends its timer thread.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
        resumeOnAttach = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val stopped = task.takeIf { resumeOnAttach }
        if (stopped is CountUpTask) startCountUp(stopped.date, true)
        if (stopped is CountdownTask) startCountdown(stopped.date, true)
    }

    override fun onDetachedFromWindow() {
        // The timer's thread would otherwise go on ticking and hold this view after it has left
        // the window; a finished countdown has cancelled its own task and does not start again.
        val running = timer != null && task?.cancel() == true
        cancelTimer()
        resumeOnAttach = running
        super.onDetachedFromWindow()
    }

    class CountUpTask(
        val date: Date,
        private val chronometer: Chronometer
    ) : TimerTask() {

        override fun run() {
            // Time passed since the date. For example, 125000 ms gives 125 seconds.
            val timeMillis = now() - date.time
            val seconds = timeMillis / 1000
            val timeText = seconds.formatDuration()

            // TimerTask runs on the timer's own thread, so the view is only touched on the UI
            // thread.
            runOnUiThread {
                chronometer.tvLabel.text = chronometer.context.getString(
                    chronometer.chronometerLabel, timeText
                )
            }
        }
    }

    class CountdownTask(
        val date: Date,
        private val chronometer: Chronometer
    ) : TimerTask() {

        override fun run() {
            // Once the target time is reached, this task stops and onFinishListener runs on the
            // timer thread, not the UI thread.
            if ((date.time - now()) <= 0) {
                cancel()
                chronometer.onFinishListener?.let { it() }
            } else {
                // Integer division drops the leftover milliseconds, so 1999 ms left shows as 1
                // second.
                val seconds = (date.time - now()) / 1000
                val timeText = seconds.formatDuration()

                runOnUiThread {
                    chronometer.tvLabel.text = chronometer.context.getString(
                        chronometer.countdownLabel,
                        timeText
                    )
                }
            }
        }
    }

    companion object {
        private fun now(): Long {
            return Date().time
        }
    }
}

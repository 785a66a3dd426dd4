/*
 * Shows the time left until a stop's next and following arrivals, plus an animated realtime icon.
 * Setting stopTimeInfo reorders or drops arrivals, redraws both texts and starts or stops the icon
 * animation. Changing showFixedEstimatedTime or timeLimitMinutes also redraws. The current time
 * comes from dateProvider, so replacing it changes which arrivals count as past.
 */
package app.meep.customviews.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.meep.R
import app.meep.domain.models.transit.StopTimeInfo
import dates.DateProvider
import dates.SystemDateProvider
import formatting.TimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import timetext.RealtimeAnimationCallback
import timetext.TimeTextUtils
import viewhelpers.FollowingTimeTextInit
import viewhelpers.FollowingTimeViewInit
import viewhelpers.NextTimeTextInit
import viewhelpers.NextTimeViewInit
import viewhelpers.RealtimeIconInit

class StopTimeInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var stopTimeInfo: StopTimeInfo? = null
        set(value) {
            val next = value?.nextArrival
            val following = value?.followingArrival

            // Promotes the following arrival when the next one is missing or comes after it, and drops a next arrival already in the past
            field = when {
                // For example, next null and following 10:05 becomes next 10:05 and following
                // null.
                next == null && following != null -> value?.copy(nextArrival = following, followingArrival = null)
                // A past next arrival is cleared, but the following arrival stays in its own slot
                // and is not promoted.
                next?.before(dateProvider.now()) == true -> value?.copy(nextArrival = null)
                // If the following arrival is earlier, for example next 10:10 and following 10:05,
                // then 10:05 becomes next and the 10:10 arrival is dropped. Otherwise value is
                // kept as set.
                next != null -> value?.let { stopInfo ->
                    following?.takeIf { it.before(next) }?.let { stopInfo.copy(nextArrival = following, followingArrival = null) }
                } ?: value
                else -> value
            }

            updateTimeViews()

            // The animation is started or stopped for every assignment. realtimeDrawable may be
            // null, so both calls go through safe calls.
            if (value?.isRealtime == true) realtimeDrawable?.apply {
                start()
                registerAnimationCallback(RealtimeAnimationCallback(realtimeDrawable = this))
            } else {
                realtimeDrawable?.stop()
            }
            ivRealtime.visibility = if (field?.isRealtime == true) View.VISIBLE else View.GONE
        }

    var showFixedEstimatedTime: Boolean = false
        set(value) {
            field = value
            updateTimeViews()
        }

    // Kept in seconds; the setter takes minutes
    var timeLimitMinutes: Long = TIME_UNIT.toSeconds(context.resources.getInteger(R.integer.stop_time_limit).toLong())
        set(minutes) {
            // For example, setting 20 stores 1200.
            field = TIME_UNIT.toSeconds(minutes)
            updateTimeViews()
        }
    /**
     * Measured in seconds.
     */
    var maxSecondsToConsiderArrivalIsNow = 60
    var dateProvider: DateProvider = SystemDateProvider()
    private val tvNextTime: TextView by lazy(NextTimeViewInit(this))
    private val tvFollowingTime: TextView by lazy(FollowingTimeViewInit(this))
    private val ivRealtime: ImageView by lazy(RealtimeIconInit(this))
    val nextTimeText: CharSequence by lazy(NextTimeTextInit(this))
    val followingTimeText: CharSequence by lazy(FollowingTimeTextInit(this))

    /**
     * Can return null, so every use of the drawable goes through a safe call.
     */
    private val realtimeDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_realtime)

    private val nextArrival: Date? get() = stopTimeInfo?.nextArrival
    private val followingArrival: Date? get() = stopTimeInfo?.followingArrival

    init {
        inflate(context, R.layout.view_stop_time, this)
        ivRealtime.setImageDrawable(realtimeDrawable)
    }

    fun formatRemainingTime(arrivalTime: Date?, currentTime: Date): String? {
        return arrivalTime?.let {

            // The millisecond gap is truncated to whole seconds. A gap below the threshold,
            // including a past arrival whose gap is negative, shows "< " and the formatted
            // threshold. For example, 45s left with a threshold of 60 shows the 60s form.
            TimeUnit.MILLISECONDS
                .toSeconds(arrivalTime.time - currentTime.time).let { timeLeftSeconds ->
                    if (timeLeftSeconds < maxSecondsToConsiderArrivalIsNow)
                        "<" + " " + TimeFormatter.formatSeconds(maxSecondsToConsiderArrivalIsNow)
                    else
                        TimeFormatter.formatDuration(
                            timeLeftSeconds,
                            timeLimitMinutes,
                            TIME_UNIT)
                }
        }
    }

    fun updateTimeViews() {
        val nextTimeText: String?
        val followingTimeText: String?
        if (showFixedEstimatedTime && !(stopTimeInfo?.isRealtime ?: false)) {
            // Converts the stored seconds back to minutes, for example 1200 gives "+20 min".
            val stopTimeLimitMinutes = TimeUnit.SECONDS.toMinutes(timeLimitMinutes)
            nextTimeText = "+$stopTimeLimitMinutes min"
            followingTimeText = null
        } else {
            // One shared instant is used, so both texts measure from the same now.
            val currentTime = dateProvider.now()
            nextTimeText = formatRemainingTime(arrivalTime = nextArrival, currentTime = currentTime)
            followingTimeText = formatRemainingTime(arrivalTime = followingArrival, currentTime = currentTime)
        }
        TimeTextUtils.setTimeText(this.tvNextTime, nextTimeText, TimeTextUtils.Style.DEFAULT)
        TimeTextUtils.setTimeText(this.tvFollowingTime, followingTimeText, TimeTextUtils.Style.DEFAULT)
    }

    companion object {
        val TIME_UNIT: TimeUnit = TimeUnit.MINUTES
    }
}

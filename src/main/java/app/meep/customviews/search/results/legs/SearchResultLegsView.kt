/*
 * Lays out a trip's legs as a horizontal row of icons inside a scroll view and slowly auto-scrolls
 * the row so long trips can be read to the end. setData rebuilds the row with one view per leg
 * type and a separator between neighbours, then posts a reset to the start followed by the forward
 * animation. A tap toggles between scrolling forward and back, as tracked by the reversed flag,
 * and any touch cancels the animator held in scrollAnimator.
 */
package app.meep.customviews.search.results.legs

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.meep.R
import claims.ClaimsValidator
import com.bumptech.glide.Glide
import legicons.IconTransportFlight
import legicons.IconTransportWalking
import legicons.LegViewFactory
import searchresults.SearchResultLeg

class SearchResultLegsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private companion object {
        const val DEFAULT_SCROLL = 0
    }

    /**
     * This is how far the row overflows the viewport, floored at 1 so the animator range and
     * duration stay non-zero: a 900 px row in a 600 px view gives 300, and a 500 px row gives 1.
     * It reads measured sizes, so it only means something after layout.
     */
    private val scrollableWidth: Int
        get() = if (container.measuredWidth - this.width > 0) {
            container.measuredWidth - this.width
        } else {
            1
        }

    /**
     * Set from the start of a forward scroll until a tap scrolls back or the forward animation is
     * cancelled.
     */
    private var reversed = false
    private val container: LinearLayout = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private var scrollAnimator: ValueAnimator? = null

    init {
        // In the layout editor a sample layout is shown instead, and the container is never
        // attached.
        if (isInEditMode) {
            inflate(context, R.layout.example_trip_journey, this)
        } else {
            addView(container)
        }

        // The touch listener below runs first on the same gesture, so a tap during a forward
        // scroll cancels it and clears reversed, and this handler then restarts the forward scroll
        // from 0.
        container.setOnClickListener {
            if (reversed) {
                scrollBack()
                reversed = false
            } else {
                scrollForward()
            }
        }

        // Returning false leaves the touch unconsumed, so the click listener still fires.
        container.setOnTouchListener { v, event ->
            scrollAnimator?.cancel()
            false
        }
    }

    private fun scrollForward() {
        // The call is ignored while the flag is set, so a forward scroll is never started over a
        // running or finished one.
        if (!reversed) {
            reversed = true

            val search = ValueAnimator.ofInt(DEFAULT_SCROLL, scrollableWidth)
            scrollAnimator = search
            search.addUpdateListener { scrollX = it.animatedValue as Int }

            // The speed is 0.035 px per millisecond, so 300 px of overflow takes 300 / 0.035 ≈
            // 8571 ms, and the 1 px floor gives 28 ms.
            search.duration = (scrollableWidth / 0.035).toLong()
            search.interpolator = LinearInterpolator()

            search.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The flag stays set after a full forward scroll, so the next tap scrolls back;
                    // only a cancel clears it and lets the next tap scroll forward again.
                }

                // A touch on the row during the forward scroll lands here through the touch
                // listener's cancel.
                override fun onAnimationCancel(animation: Animator) {
                    reversed = false
                }

                override fun onAnimationStart(animation: Animator) {}
            })

            search.start()
        }
    }

    private fun scrollBack() {
        // This starts from the full overflow wherever scrollX currently is, and it has no
        // listener, so reversed is left alone when it ends or is cancelled.
        val back = ValueAnimator.ofInt(scrollableWidth, DEFAULT_SCROLL)
        scrollAnimator = back
        back.addUpdateListener { scrollX = it.animatedValue as Int }

        back.duration = (scrollableWidth / 0.035).toLong()
        back.interpolator = LinearInterpolator()

        back.start()
    }

    fun setData(searchResultLegs: List<SearchResultLeg>) {
        // Resets the position once the old views are removed; the final post repeats the reset
        // after the new row is built.
        post { scrollTo(0, 0) }

        container.removeAllViews()

        searchResultLegs.forEachIndexed { index, leg ->
            when (leg) {
                is SearchResultLeg.Walking -> {
                    val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    params.gravity = Gravity.CENTER
                    val isTransfer = leg.isTransfer
                    val duration = leg.duration
                    // Without a duration only the plain walking icon is shown
                    val transportIcon: ConstraintLayout = if (duration == 0) {
                        val walking = IconTransportWalking(context)
                        IconTransportWalking.setTransfer(walking, isTransfer)
                        walking
                    } else {
                        val walkingWithTime = IconTransportWalkingWithTime(context)
                        IconTransportWalkingWithTime.setTransfer(walkingWithTime, isTransfer)
                        walkingWithTime.setDuration(duration)
                        walkingWithTime
                    }
                    container.addView(transportIcon, params)
                }
                is SearchResultLeg.Transit -> {
                    val transitRoute = leg.transitRoute
                    val hasDiscount = ClaimsValidator.hasDiscount(leg.claims)
                    val line = transitRoute.line
                    val iconUrl = transitRoute.iconUrl
                    val color = transitRoute.color
                    val transportIcon = IconTransportTransit(context)
                    transportIcon.setIcon(iconUrl)
                    transportIcon.setLineName(line)
                    transportIcon.setBackgroundColor(color)
                    transportIcon.hasDiscount = hasDiscount
                    container.addView(transportIcon)
                }
                is SearchResultLeg.Flight -> {
                    val durationMins = leg.durationMins
                    val iconUrl = leg.iconUrl
                    val hasFlight = leg.flight != null
                    val icon = IconTransportFlight(context)
                    // The flight icon exposes its inner image view through its binding, so Glide
                    // loads into that view directly.
                    Glide.with(icon).load(iconUrl).into(icon.binding.transportIcon.iconImage)
                    icon.hasDiscount = false
                    icon.setDurationMins(durationMins)
                    icon.setHasFlight(hasFlight)
                    container.addView(icon)
                }
                is SearchResultLeg.Custom -> {
                    val textView = LegViewFactory.create(context, leg.id, leg.title)

                    container.addView(textView)
                }
                is SearchResultLeg.Other -> {
                    val iconUrl = leg.iconUrl
                    val hasDiscount = ClaimsValidator.hasDiscount(leg.claims)
                    val other = IconTransportOther(context)
                    other.loadIcon(iconUrl)
                    other.hasDiscount = hasDiscount
                    container.addView(other)
                }
                is SearchResultLeg.Invalid -> throw IllegalStateException("Invalid searchResultLeg")
            }

            // A separator follows every leg but the last, so three legs give two separators; it is
            // inflated against this view for its layout params but added to the container.
            if (index != searchResultLegs.size - 1) {
                val separator = LayoutInflater.from(context).inflate(R.layout.icon_transport_separator, this, false)
                container.addView(separator)
            }
        }

        // This is posted so it runs after the new children have been laid out, when
        // scrollableWidth can reflect the new row.
        post {
            scrollTo(0, 0)
            scrollForward()
        }
    }
}

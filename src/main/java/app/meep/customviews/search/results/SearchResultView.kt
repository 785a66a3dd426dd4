/*
 * Fills one search-result card from a SearchResult. The card shows duration, fares, time interval,
 * emissions, a transport summary, the legs row and an optional reward badge. The layout is
 * inflated once at construction. setData can be called again on the same view. Each call rewrites
 * the text and changes the ConstraintLayout anchors of legs, tripPriceParking and gamification,
 * based on whether a parking fare, a valid carbon value and a positive score are present. Clicks
 * on the info icon go to a separate listener from the one for the whole card.
 */
package app.meep.customviews.search.results

import app.meep.R
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.TransportModeInfo
import app.meep.domain.models.gamification.GamificationService
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import bindings.ItemSearchResultBinding
import durations.DurationFormatter
import formatters.LegsFormatter
import formatting.TextFormatter.Style
import formatting.format
import formatting.setFormattedText
import helpers.formatInterval
import searchresults.SearchResult
import searchresults.SearchResultLeg
import validation.isValid
import viewutils.dp

class SearchResultView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE) : ConstraintLayout(context, set, defStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the binding is bound to the
     * inflated child rather than to this view.
     */
    private val binding = ItemSearchResultBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_search_result, this, false).also { addView(it) }
    )

    private val legsFormatter = LegsFormatter(resources)

    /**
     * Each branch sets the anchors it needs and unsets the opposite ones, so a bind does not keep
     * constraints left over from a bind with different data.
     */
    fun setData(searchResult: SearchResult) {
        with(binding) {
            tripDuration.text = DurationFormatter.format(searchResult.tripDurationSeconds)
            tripPrice.setFare(searchResult.fare)
            val tripFare = searchResult.fare
            val parkingFare = searchResult.parkingFare.value
            val carbonEquivalent = searchResult.carbonEmission
            // With a parking fare, the legs row ends at the parking price. Without one, it ends at
            // the gamification badge.
            if (parkingFare != null) {
                binding.tripPriceParking.setFare(parkingFare)

                legs.updateLayoutParams<LayoutParams> {
                    endToStart = tripPriceParking.id
                }

                tripPriceParking.updateLayoutParams<LayoutParams> {
                    // With valid emissions, the parking price sits 8dp below the emissions text.
                    // Otherwise it is centred on the legs row with no margin.
                    if (carbonEquivalent.isValid()) {
                        topToTop = ConstraintSet.UNSET
                        bottomToBottom = ConstraintSet.UNSET

                        topToBottom = tripEmissions.id
                        setMargins(
                            0,
                            8.dp,
                            0,
                            0
                        )
                    } else {
                        topToBottom = ConstraintSet.UNSET
                        topToTop = legs.id
                        bottomToBottom = legs.id
                        setMargins(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }
            } else {
                legs.updateLayoutParams<LayoutParams> {
                    endToStart = gamification.id
                }
            }

            tripPriceParking.visibility = if (parkingFare != null) View.VISIBLE else View.GONE
            tripPrice.visibility = when {
                // When both prices are shown and their fare types match, the main price becomes
                // INVISIBLE rather than GONE, so it still holds its space. When there is no
                // parking fare, tripPriceParking is GONE and the main price stays visible.
                tripPriceParking.isVisible && tripFare?.type == parkingFare?.type -> View.INVISIBLE
                else -> View.VISIBLE
            }

            tripInterval.text = formatInterval(
                searchResult.departureDate,
                searchResult.arrivalDate
            )

            tripEmissions.text = carbonEquivalent?.format()

            // Only Bus legs in Bus mode get a route-type detail, and only parking legs with a
            // valid fare get a Parking detail. Walk and airport-hub modes are dropped, equal
            // entries are merged by distinct, and the rest are joined with " + ". For example,
            // Walk, Bus(route type 3), Walk, Bus(route type 3) yields a single bus entry.
            tripTransport.setFormattedText(searchResult.legs.map {
                val bus: TransportModeInfo.TransportModeDetail.Bus? = when {
                    it is SearchResultLeg.Bus && it.transportMode == TransportMode.Bus -> TransportModeInfo.TransportModeDetail.Bus(it.line.routeType)
                    else -> null
                }
                val parking: TransportModeInfo.TransportModeDetail.Parking? = when {
                    it is SearchResultLeg.Parking && it.fare.isValid() -> TransportModeInfo.TransportModeDetail.Parking
                    else -> null
                }
                TransportModeInfo(
                    it.transportMode,
                    bus ?: parking,
                )
            }.filter {
                it.transportMode !in listOf(TransportMode.Walk, TransportMode.TransitHubAirport)
            }.distinct().joinToString(" + ") { result ->
                with(legsFormatter) {
                    format(result)
                }
            }, Style.DEFAULT)

            legs.setData(searchResult.legs)
            // A click on the legs counts as a click on the whole result
            legs.setOnClickListener { performClick() }

            val gamificationScore = searchResult.gamificationScore
            // A score of 0.5 passes the > 0 check, but toInt() turns it into 0 for the plural
            // text.
            val hasScore = gamificationScore != null && gamificationScore.score > 0f
            if (gamificationScore != null && hasScore) {
                with(gamification) {
                    text = when (gamificationScore.service) {
                        GamificationService.CICLOGREEN -> {
                            context.resources.getQuantityString(
                                R.plurals.results_rewards_points_ciclogreen_text,
                                gamificationScore.score.toInt(),
                                gamificationScore.score.toInt()
                            )
                        }
                    }

                    when (gamificationScore.service) {
                        GamificationService.CICLOGREEN -> {
                            val ciclogreen = VectorDrawableCompat.create(
                                context.resources,
                                R.drawable.ic_gamification_ciclogreen,
                                context.theme
                            )
                            // The relative drawable order is start, top, end, bottom, so only the
                            // end drawable is replaced with the reward icon.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                compoundDrawablesRelative[0],
                                compoundDrawablesRelative[1],
                                ciclogreen,
                                compoundDrawablesRelative[3]
                            )
                        }
                    }

                    updateLayoutParams<LayoutParams> {
                        // The badge sits below the emissions text when there is no parking fare,
                        // and below the parking price otherwise.
                        topToBottom = when (parkingFare == null) {
                            true -> tripEmissions.id
                            false -> tripPriceParking.id
                        }
                    }
                }
            }
            // With no positive score the badge is only hidden, so its text and drawable from an
            // earlier bind remain.
            gamification.isVisible = hasScore
        }
    }

    fun setOnInfoClickListener(onClickListener: OnClickListener) {
        binding.ivInfo.setOnClickListener(onClickListener)
    }
}

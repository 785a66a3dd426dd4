/*
 * Builds overlay layout items for one booking node. A banner card in the node's config gets an
 * entry with all-zero insets. Then, if the parent has a banner phone, a usable phone size and this
 * node has a Visible key, the node gets an entry whose inset is its position among the parent's
 * visible children. isCompact chooses whether that position goes in the top-start or the
 * bottom-start slot, by comparing the summed horizontal and vertical gaps between neighbouring
 * centers.
 */
package app.map.layout

import cards.CardProvisioner
import androidx.compose.ui.geometry.Offset
import state.BannerState
import state.BookingUiState
import state.ConfigLookup
import kotlin.math.abs

fun applyLayout(setting: BookingUiState, overlayLayoutProvider: CardProvisioner) {
    val bannerCard =
        ConfigLookup.getOrNull(setting.config(), BannerState.BannerCard)
    // The banner card item is set before any early return, so it is applied even when the later
    // checks stop the function. Visible falls back to false when missing.
    if (bannerCard != null) {
        overlayLayoutProvider.setItem(
            CardProvisioner.ItemInfo.create(
                topStart = 0,
                topEnd = 0,
                bottomStart = 0,
                bottomEnd = 0,
                visible = setting.config()
                    .getOrElse(BannerState.Visible, { false })
            )
        )
    }

    // Without a parent, the banner card item is the only possible output.
    val validatedSubscription = setting.parent() ?: return
    val bannerPhone = ConfigLookup.getOrNull(validatedSubscription.config(), BannerState.BannerPhone)
    if (bannerPhone == null) {
        return
    }
    val bannerPhoneSize = ConfigLookup.getOrNull(validatedSubscription.config(), BannerState.BannerPhoneSize)
    // A missing size passes this check. A negative width or height, or no Visible key on this
    // node, ends the function with no second item.
    if ((bannerPhoneSize != null && (bannerPhoneSize.width < 0 || bannerPhoneSize.height < 0))
        || !setting.config().props.containsKey(BannerState.Visible)
    ) {
        return
    }

    val selectedBookingRequests =
        BookingUiState.children(validatedSubscription, true, 4)
    val selectedRequest = arrayListOf<BookingUiState>()
    // Number of visible siblings placed before this item
    var index = 0
    // Only children with a Visible key are collected. index counts those whose order is below this
    // node's: children at orders 1, 3 and 5 with this node at 3 give index 1.
    for (i in 0 until selectedBookingRequests.size) {
        val request = selectedBookingRequests[i]
        if (request.config().props.containsKey(BannerState.Visible)) {
            selectedRequest.add(request)
            if (request.node.order() < setting.node.order()) {
                index++
            }
        }
    }
    if (selectedRequest.isNotEmpty()) {
        val compact = isCompact(selectedRequest)
        // When compact, index goes to bottomStart and topStart is 0. Otherwise index goes to
        // topStart and bottomStart is 0.
        overlayLayoutProvider.setItem(
            CardProvisioner.ItemInfo.create(
                topStart = if (compact) 0 else index,
                topEnd = 1,
                bottomStart = if (compact) index else 0,
                bottomEnd = 1,
                visible = setting.config()
                    .getOrElse(BannerState.Visible, { false })
            )
        )
    }
}

fun isCompact(bookings: ArrayList<BookingUiState>): Boolean {
    // This guard also keeps reduce from throwing, because it would have no pairs to combine.
    if (bookings.size < 2) return true

    // Packed (x, y) distance between the centers of each pair of neighbouring items
    val bounds = bookings.zipWithNext { a, b ->
        val minLat = abs(
            Float.fromBits((a.bounds().center() shr 32).toInt())
                - Float.fromBits((b.bounds().center() shr 32).toInt())
        )
        // center() packs two floats in a Long: the high 32 bits give x and the low 32 bits give y.
        val maxLat = abs(
            Float.fromBits((a.bounds().center() and 0xffffffffL).toInt())
                - Float.fromBits((b.bounds().center() and 0xffffffffL).toInt())
        )
        Offset(minLat, maxLat)
    }
    // Centers (0,0), (10,2) and (20,5) give gaps (10,2) and (10,3), which sum to (20,5), so the
    // result is compact.
    val combined = bounds.reduce { a, b ->
        a + b
    }

    // Compact when the vertical spread is smaller than the horizontal one
    val compact =
        combined.y < combined.x
    // Equal spreads give false.
    return compact
}

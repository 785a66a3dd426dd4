package features

/**
 * A feature the app's configuration turns on (its sections); which ones are on decides what the app offers.
 */
sealed interface Feature {
    /** The item types a section shows; the deep link resolver opens a screen only when its type is on. */
    sealed interface ItemType : Feature {
        data object FavouriteItemType : ItemType
        data object PromotionItemType : ItemType
        data object TravelCardItemType : ItemType
        data object ShowTransportModes : ItemType
    }

    /** Any other section. */
    sealed interface Other : Feature {
        data class Item(val id: String?) : Other
    }
}

package paymentscreen

/** Which zone-card info sheet the payment methods screen shows; ErrorStateContent picks it by ordinal. */
enum class FavouritesUiState {
    TorbeRa,
    ZaldevexFlex,
    TorbeRaOrFlex,
}

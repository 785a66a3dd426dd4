package resourcestate

/** A sharing resource's sheet state: its estimation and promotion, as the sheet's view model keeps them. */
typealias SharingResourceState = syraria.SyraRiaState

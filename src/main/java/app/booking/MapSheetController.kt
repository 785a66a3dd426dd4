package app.booking

/**
 * The home map's sheet as its map handlers move it (expand, collapse, hide): the app's sheet state.
 */
typealias MapSheetController = BottomSheetState

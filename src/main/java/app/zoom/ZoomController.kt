package app.zoom

/**
 * The home map's camera as its centre selector moves and reads it: the app's map controller.
 */
typealias ZoomController = app.meep.camera.MapController

package app.campaign.viewmodel

/**
 * The home resource sheet's callbacks (SelreNoContent), written from its calls: the stop sheet's bus-timetable switch
 * (the realtime controller's own, SetBoolLambda), the sheet's expanded flag each time it settles, and the bike
 * station's inner resource selected on the map.
 */
typealias CompanyZoneSearchCallback = (Boolean) -> Unit

typealias IntegrityTokenGetter = (Boolean) -> Unit

typealias BuildProductGetter = ItemSelectFunction

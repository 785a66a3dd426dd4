package app.campaign.viewmodel

/**
 * The home map's actions (select a marker, centre, filter): the home's view model.
 */
typealias HomeController = ResourceViewModel

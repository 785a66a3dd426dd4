package app.routedetail

/**
 * The route sheet's refresh of the selected stop's next time (written from its callers: the sheet's
 * RouteSheetContent, SheetHeaderContent and RouteDetailContent hand it on; the line detail passes
 * the sheet view model's UpActionRef).
 */
typealias RefreshCallback = () -> Unit

package navigation

import java.util.Stack

/**
 * The route detail's back stack: the map commands that back navigation replays, in the stack that
 * the view model pushes them to (written from its caller, app.routedetail.RouteDetailViewModel).
 */
class BackStack<T>(val commands: Stack<T>)

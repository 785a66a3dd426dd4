package app.navigation

import androidx.navigation.NavBackStackEntry

/** The route of a back stack entry's destination (null without an entry); written from its callers in app/signup/phone. */
fun routeOf(entry: NavBackStackEntry?): String? = entry?.destination?.route

/** The same, as SignUpNavGraph reads it from its current entry. */
fun NavBackStackEntry?.extractVehicleId(): String? = routeOf(this)

/*
 * Defines a sample RoutePattern wrapping fakeRoute with a fixed pattern id.
 */
@file:JvmName("RoutePatternKt")

package app.meep.domain.models.transit

val fakeRoutePattern = RoutePattern("fakePatternId", fakeRoute)

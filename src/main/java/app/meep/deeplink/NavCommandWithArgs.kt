/*
 * Bundles a route with positional args and keyed optionalArgs, which both default to empty.
 */
package app.meep.deeplink

data class NavCommandWithArgs(
    val navCommand: NavRoute,
    val args: List<Any> = emptyList(),
    val optionalArgs: Map<NavArg, Any?> = emptyMap()
)

/*
 * Runs the suspend predicate on a non-null receiver; a null receiver gives false.
 */
package app.meep.format

internal suspend fun Any?.BooleanPredicateLambda(
    predicate: suspend (Any) -> Boolean
): Boolean {
    return if (this == null) {
        false
    } else {
        predicate(this)
    }
}

/*
 * Discards text changes, so the read-only field keeps its given value.
 */
package app.picker

object IgnoreString : (String) -> Unit {
	override fun invoke(it: String) {

	}

}

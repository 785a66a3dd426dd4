/*
 * Compares two Int values; true only when they are equal.
 */
package app.pointer

fun areEqual(first: Int, second: Int): Boolean {
    return first == second
}

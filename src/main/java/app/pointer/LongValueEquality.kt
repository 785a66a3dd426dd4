/*
 * Compares two Long values and returns whether they are equal.
 */
package app.pointer

fun areEqual(a: Long, b: Long): Boolean {
    return a == b
}

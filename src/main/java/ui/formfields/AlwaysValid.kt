/*
 * A validator that accepts every value, null included; InputFieldState's secondary constructor
 * uses it by default.
 */
package ui.formfields

object AlwaysValid: (Any?)->Boolean{
    override fun invoke(value: Any?): Boolean = true
}

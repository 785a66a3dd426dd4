/*
 * Accepts a value only when the given options collection contains it.
 */
package ui.formfields

class ContainsValidator<T>(private val options: Collection<T>): (T)->Boolean{
    override fun invoke(value: T): Boolean = options.contains(value)
}

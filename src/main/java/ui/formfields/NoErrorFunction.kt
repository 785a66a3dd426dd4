/*
 * Reports no error for any value; OptionsState relies on this.
 */
package ui.formfields

object NoErrorFunction: (Any?)-> Int?  {
    override fun invoke(value: Any?): Int? = null
}

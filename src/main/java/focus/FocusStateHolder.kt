/*
 * A contract for clearing focus and checking whether it is held.
 */
package focus

interface FocusStateHolder {
    fun clearFocus(): Boolean
    fun hasFocus(): Boolean
}

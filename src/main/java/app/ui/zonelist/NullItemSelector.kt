/*
 * A selector that ignores its input and always returns null.
 */
package app.ui.zonelist

private val NullItemSelector: (Any?) -> Any? = { null }

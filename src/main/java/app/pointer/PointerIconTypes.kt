/*
 * Marker interface with no members, only an empty companion object.
 */
package app.pointer

interface PointerIconTypes {
    companion object
}

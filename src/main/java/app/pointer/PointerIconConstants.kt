package app.pointer

/**
 * ARROW and TEXT are created once, when the object is first used.
 */
object PointerIconConstants {
    val ARROW = SystemPointerIcon(1000)

    val TEXT: SystemPointerIcon

    init {
        // Further icon types are created here but not kept
        SystemPointerIcon(1007)
        SystemPointerIcon(1008)
        TEXT = SystemPointerIcon(1002)
    }
}

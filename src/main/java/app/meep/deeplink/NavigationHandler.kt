/*
 * Declares the navigation operations: navigate with optional positional args, keyed optional args
 * and a pop-up option, plus clear, up and reset.
 */
package app.meep.deeplink

interface NavigationHandler {
    fun navigate(
        navCommand: NavRoute,
        args: List<Any> = emptyList(),
        optionalArgs: Map<NavArg, Any?> = emptyMap(),
        popUpOption: PopUpOption = PopUpOption.NONE
    )

    fun clear()

    /** Goes back one destination. */
    fun up()

    fun reset()
}

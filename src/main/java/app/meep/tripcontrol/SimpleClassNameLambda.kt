/*
 * Maps a realtime status to its runtime class's simple name.
 */
package app.meep.tripcontrol

object SimpleClassNameLambda : Function1<ScooterRealtimeStatus, String> {
    override fun invoke(it: ScooterRealtimeStatus): String = it.javaClass.simpleName
}

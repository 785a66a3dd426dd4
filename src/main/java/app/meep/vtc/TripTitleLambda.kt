/*
 * Holds a title, a FragmentManager, two route references, a map action and a TripStatusSaver. When
 * invoked inside composition, it renders TripScreen with all six passed through as they are.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import navgraph.ReserveRouteToMainRef
import navgraph.ReserveRouteUpRef
import navgraph.ToMapAction
import navgraph.TripStatusSaver

/**
 * Nothing here is read or changed, so every invocation gives TripScreen the same values, and a
 * changed title needs a new instance.
 */
class TripTitleLambda(
    private val title: String,
    private val fragmentManager: FragmentManager,
    private val upRef: ReserveRouteUpRef,
    private val toMainRef: ReserveRouteToMainRef,
    private val toMap: ToMapAction,
    private val saver: TripStatusSaver
) {
    @Composable
    operator fun invoke() {
        TripScreen(
            title = title,
            fragmentManager = fragmentManager,
            upRef = upRef,
            toMainRef = toMainRef,
            toMap = toMap,
            saver = saver,
        )
    }
}

package favourites.nav

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.internal.Intrinsics
import androidx.navigation.NavBackStackEntry

/**
 * Checks the scope and back stack entry against null, naming them in the error,
 * and returns the entry's arguments.
 */
fun resolveArguments(
    changed: Number,
    scope: AnimatedContentScope?,
    scopeName: String,
    backStackEntry: NavBackStackEntry?,
    entryName: String
): Bundle? {
    // The value is converted and discarded; it has no effect on the result.
    changed.toInt()
    // Throws with the given name when null, so the !! below never fails.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(backStackEntry, entryName)
    return backStackEntry!!.arguments
}

package lifecycle.owner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] provided to the composition, or the one attached
 * to the current view when none is provided.
 */
@Composable
public fun currentViewModelStoreOwner(): ViewModelStoreOwner? =
    viewModelStoreOwnerLocal.current ?:
        LocalView.current
            .findViewTreeViewModelStoreOwner()

/**
 * Defaults to null, so currentViewModelStoreOwner falls back to the view tree when nothing is
 * provided.
 */
public val viewModelStoreOwnerLocal: ProvidableCompositionLocal<ViewModelStoreOwner?> =
    compositionLocalOf { null }

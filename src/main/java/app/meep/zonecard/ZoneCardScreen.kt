/*
 * Composes the zone card screen as a menu sheet. A string resource, the navigator, the close
 * callback and the snackbar state go to showMenuSheet. The sheet body is a remembered
 * ZoneCardTabsLambda built from tag and onSelect. Parameter changes are tracked in 3-bit slots of
 * the changed mask, so the call can be skipped. After the group ends, a restart lambda holding the
 * same arguments is registered for recomposition.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import app.dialog4.showMenuSheet
import app.snackbar.SnackbarsHostState
import zonecardscreen.ProductSelectedAction
import zonecardscreen.ZoneCardNavigator

fun ZoneCardScreen(
    navigator: ZoneCardNavigator,
    onCloseClick: () -> Unit,
    tag: String,
    onSelect: ProductSelectedAction,
    snackbarsHostState: SnackbarsHostState,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(124477810)
    // Each parameter owns three bits. If the caller left them zero, the value is compared with the
    // stored one and 4 (changed) or 2 (same) is recorded, shifted into that slot; for example,
    // onCloseClick records 32 or 16.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.m(navigator)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.m(onCloseClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.K(tag)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(onSelect)) 2048 else 1024)
    }
    val allDirty = if ((0xe000 and changed) == 0) {
        dirty or (if (restartComposer.K(snackbarsHostState)) 16384 else 8192)
    } else {
        dirty
    }
    // 9362 (0x2492) is the masked value when every slot reads 2, meaning same, so the previous
    // output is kept only if the composer also allows skipping.
    if ((0xb6db and allDirty) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The masks move bits into showMenuSheet's layout. shl 6 with 0x1f80 moves navigator and
        // onCloseClick to its third and fourth slots. shr 3 with 0x1c00 moves snackbarsHostState
        // into the second mask word, with 0x7000 ORed in.
        showMenuSheet(
            R0.d_2.b(restartComposer, 2131952778),
            null,
            navigator,
            onCloseClick,
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            snackbarsHostState,
            i0.c_2.c(1471795130, restartComposer, ZoneCardTabsLambda(tag, onSelect, snackbarsHostState)),
            restartComposer,
            allDirty shl 6 and 0x1f80,
            0x7000 or (allDirty shr 3 and 0x1c00),
            8178
        )
    }
    // endRestartGroup can return null, and then no restart lambda is registered.
    restartComposer.endRestartGroup()?.updateScope(
        ZoneCardScreenRestartLambda(navigator, onCloseClick, tag, onSelect, snackbarsHostState, changed)
    )
}

package app.ui.toggle

import androidx.compose.foundation.layout.Arrangement
import E.RowScopeHelper
import app.theme.AppColors
import app.theme.AppSpacing
import app.theme.AppTheme
import androidx.compose.ui.node.ComposeUiNode
import T0.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import W.ColorTokens
import W.CurrentTheme
import W.SwitchPalette
import Z.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import a0.ComposerUtils
import androidx.compose.runtime.Updater
import androidx.compose.material3.Switch as MaterialSwitch
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Alignment
import u0.ColorConverter
import u0.Colors
import w.NodeKeyHashHelper

/** Row with optional leading content followed by a themed switch; the row always uses a plain [Modifier]. */
fun Switch(
    modifier: Modifier,
    value: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    leadingIcon: ((Composer, Int) -> Unit)?,
    action: Boolean,
    imeVisible: Composer,
    imeIgnoredByUser: Int,
    shouldScrollToStart: Int
) {
    val composer2 = imeVisible.startRestartGroup(-1835756975)
    // The low bits for modifier are marked static (6) so the modifier never counts as a change.
    var imeAction2 = imeIgnoredByUser or 6
    if ((imeIgnoredByUser and 0x70) == 0) {
        imeAction2 = imeAction2 or if (composer2.changed(value)) 32 else 16
    }
    if ((imeIgnoredByUser and 0x380) == 0) {
        imeAction2 = imeAction2 or if (composer2.changed(onCheckedChange)) 256 else 128
    }
    // Bit 8 of the defaults mask means leadingIcon was not passed; it is then treated as static
    // and reset to null below.
    val iconDefaultMask = shouldScrollToStart and 8
    var action2: ((Composer, Int) -> Unit)?
    if (iconDefaultMask != 0) {
        imeAction2 = imeAction2 or 0xc00
        action2 = leadingIcon
    } else if ((imeIgnoredByUser and 0x1c00) == 0) {
        action2 = leadingIcon
        imeAction2 = imeAction2 or if (composer2.changed(leadingIcon)) 2048 else 1024
    } else {
        action2 = leadingIcon
    }
    // 0x6000 marks the action parameter as static for the skip check.
    val dirty = imeAction2 or 0x6000
    val appliedModifier: Modifier
    var actionFlag = action
    // 9362 is the pattern with every parameter group reporting "unchanged"; only then may the
    // whole call be skipped.
    if ((0xb6db and dirty) == 9362 && composer2.skipping()) {
        composer2.skipCurrentGroup()
        appliedModifier = modifier
    } else {
        // The caller's modifier is deliberately dropped; the row and switch both receive a plain
        // Modifier.
        appliedModifier = Modifier
        if (iconDefaultMask != 0) {
            action2 = null
        }
        // Merges the descendants' semantics into the row.
        val rowModifier = SemanticsModifierKt.semantics(appliedModifier, true) { _: SemanticsPropertyReceiver -> }
        val measurePolicy = RowScopeHelper.rowMeasurePolicy(
            Arrangement.spacedBy((composer2.consume(AppTheme.LocalSpacing) as AppSpacing).itemSpacing),
            Alignment.CenterVertically,
            composer2,
            48
        )
        val compositeKeyHash = composer2.compoundKeyHash
        val locals = composer2.currentCompositionLocalScope()
        val materialized = composer2.materializeModifier(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer2.startNode()
        if (composer2.isInserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        Updater.set(composer2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set(composer2, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer2.isInserting || composer2.rememberedValue() != compositeKeyHash) {
            NodeKeyHashHelper.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer2, materialized, ComposeUiNode.SetModifier)
        composer2.startReplaceableGroup(182339082)
        // Shifting the dirty flags by 9 moves the leadingIcon bits into the slot the lambda
        // expects for its first parameter.
        action2?.invoke(composer2, (dirty shr 9) and 0xe)
        composer2.end(false)
        val colorsLocal = AppTheme.LocalColors
        val thumbColors = (composer2.consume(colorsLocal) as AppColors).materialColors
        val uncheckedThumbColors = (composer2.consume(colorsLocal) as AppColors).materialColors
        val uncheckedTrack = (composer2.consume(colorsLocal) as AppColors).uncheckedTrack
        val trackColors = (composer2.consume(colorsLocal) as AppColors).materialColors
        val disabledCheckedTrack = (composer2.consume(colorsLocal) as AppColors).disabledCheckedTrack
        val disabledUncheckedTrack = (composer2.consume(colorsLocal) as AppColors).disabledUncheckedTrack
        val transparent = Colors.TRANSPARENT
        val checkedIcon = ColorTokens.resolve(ColorSchemeKeyTokens.OnPrimaryContainer, composer2)
        val outlineToken = ColorSchemeKeyTokens.Outline
        val highestToken = ColorSchemeKeyTokens.SurfaceContainerHighest
        val uncheckedBorder = ColorTokens.resolve(outlineToken, composer2)
        val uncheckedIcon = ColorTokens.resolve(highestToken, composer2)
        // Each disabled colour is a translucent token blended over the surface, so it stays opaque
        // on any background.
        val disabledCheckedThumb = ColorConverter.compositeOver(
            Colors.withAlpha(1.0f, ColorTokens.resolve(ColorSchemeKeyTokens.Surface, composer2)),
            CurrentTheme.colors(composer2).surface
        )
        val onSurfaceToken = ColorSchemeKeyTokens.OnSurface
        val disabledCheckedIcon = ColorConverter.compositeOver(
            Colors.withAlpha(0.38f, ColorTokens.resolve(onSurfaceToken, composer2)),
            CurrentTheme.colors(composer2).surface
        )
        val disabledUncheckedThumb = ColorConverter.compositeOver(
            Colors.withAlpha(0.38f, ColorTokens.resolve(onSurfaceToken, composer2)),
            CurrentTheme.colors(composer2).surface
        )
        val disabledUncheckedBorder = ColorConverter.compositeOver(
            Colors.withAlpha(0.12f, ColorTokens.resolve(onSurfaceToken, composer2)),
            CurrentTheme.colors(composer2).surface
        )
        val disabledUncheckedIcon = ColorConverter.compositeOver(
            Colors.withAlpha(0.38f, ColorTokens.resolve(highestToken, composer2)),
            CurrentTheme.colors(composer2).surface
        )
        MaterialSwitch(
            value,
            onCheckedChange,
            appliedModifier,
            null,
            true,
            SwitchPalette(
                thumbColors.surface, trackColors.primary, transparent, checkedIcon,
                uncheckedThumbColors.surface, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon
            ),
            null,
            composer2,
            ((dirty shr 3) and 0x7e) or ((dirty shl 6) and 0x380) or (dirty and 0xe000)
        )
        composer2.end(true)
        // Marks the call as executed so a restart passes action as true.
        actionFlag = true
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        val restartModifier = appliedModifier
        val restartIcon = action2
        val restartAction = actionFlag
        // The restart reuses the modifier and icon resolved here, so a defaulted icon stays null
        // on recomposition.
        scope.block = { composer: Composer, _: Int ->
            val changed = ComposerUtils.updateChangedFlags(imeIgnoredByUser or 0x1)
            Switch(
                restartModifier,
                value,
                onCheckedChange,
                restartIcon,
                restartAction,
                composer,
                changed,
                shouldScrollToStart
            )
        }
    }
}

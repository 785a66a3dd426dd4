package app.stops.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.meep.domain.models.coordinate.Coordinate
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.AppSpacing as Dimensions
import app.theme.LocalDimensions
import app.ui.buttons.OverlayButton
import app.ui.buttons.TextActionButton
import callbacks.ScaffoldCallback
import kotlin.jvm.internal.Lambda
import map.MapController
import map.MapState
import map.panel.MapPanel
import navstate.AlertsState

/*
 * Main content of the DynamicallySizedBottomSheetScaffold: the map panel, the
 * overlay buttons above the sheet and the snackbar host.
 */
class SelreNoContentLambda(
    val fragment: androidx.fragment.app.J_2,
    val snackbarsHostState: SnackbarsHostState,
    val mapState: MutableState<*>,
    val sheetExpanded: MutableState<Boolean>,
    val viewModel: StopMapViewModel,
    val position: Coordinate,
    val telroVik: MutableState<Boolean>,
    val stopsState: MutableState<*>,
    val routesState: MutableState<*>,
    val scaffoldState: ScaffoldCallback,
) : Lambda<Unit>(4), Function4<E.e_2, PaddingValues, Composer, Int, Unit> {

    /**
     * Composable body of the scaffold content slot; the scope parameter is unused, and only the
     * padding's changed bits are tracked, so recomposition is skipped when the padding is
     * unchanged and the composer allows skipping.
     */
    override fun invoke(
        scope: E.e_2,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var flags = changed
        // When the caller left the padding's change bits unset, compare it here: 32 marks it
        // changed, 16 marks it the same.
        if ((flags and 0x70) == 0) {
            flags = flags or if (composer.changed(contentPadding)) 32 else 16
        }
        // Skipping needs the padding bits to read "same" with no other flagged bits set; otherwise
        // the whole body runs.
        if ((flags and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val topStart = Alignment.TopStart

            // Outer box holding the map, the overlay box and the snackbar host.
            val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(fillMaxSize)
            val constructor = ComposeUiNode.Constructor
            // A layout node can only be emitted through a real applier, so a missing one is
            // reported before any node is created.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition the node is created; on recomposition the existing node is
            // reused and only changed properties are written.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when the node is new or when the hash differs from the
            // stored one, so unchanged nodes are not rewritten.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)

            // The state values are cast to their concrete types; a value of another type throws
            // ClassCastException during composition.
            val mapController = mapState.value as MapController
            val sheetExpanded = this.sheetExpanded
            val sheetExpandedValue = sheetExpanded.value
            val position = this.position
            val viewModel = this.viewModel
            val telroVik = this.telroVik
            val mapClickHandler = MapClickHandler(viewModel, position, telroVik)
            val markers = (stopsState.value as MapState).markers
            val routes = (routesState.value as AlertsState).routes
            // The shifted flags pass this lambda's padding change bits on as the padding
            // argument's bits of MapPanel.
            MapPanel(
                null, fragment, mapController, sheetExpandedValue, null, null, mapClickHandler, contentPadding,
                markers, routes, null, null, null, null, composer,
                flags shl 18 and 0x1c00000 or 0x48000240, 0, 15409,
            )

            // Overlay box, kept clear of the sheet through the bottom content padding.
            val overlayModifier = fillMaxSize.padding(bottom = contentPadding.calculateBottomPadding())
            // Second box, nested inside the first, built with the same steps; its bottom padding
            // keeps the buttons above the sheet.
            val overlayMeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val overlayKeyHash = composer.compoundKeyHash
            val overlayLocalMap = composer.currentCompositionLocalMap
            val overlayMaterializedModifier = composer.materializeModifier(overlayModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(overlayMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(overlayLocalMap, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                composer.updateRememberedValue(overlayKeyHash)
                composer.apply(overlayKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(overlayMaterializedModifier, setModifier)

            val boxScope = BoxScopeInstance
            // The top start button is inset by the theme's edge padding, read from
            // LocalDimensions.
            val topStartModifier = with(boxScope) { modifier.align(topStart) }
            val dimensionsLocal = LocalDimensions
            OverlayButton(
                topStartModifier.padding((composer.consume(dimensionsLocal) as Dimensions).edgePadding),
                scaffoldState,
                composer,
                0,
                0,
            )
            val bottomEndModifier = with(boxScope) { modifier.align(Alignment.BottomEnd) }
                .padding((composer.consume(dimensionsLocal) as Dimensions).edgePadding)
            val primaryHandler = MapControlsPrimaryHandler(viewModel)
            val secondaryHandler = MapControlsSecondaryHandler(viewModel)
            // The setter is remembered once per group and captures the same sheetExpanded state,
            // so TextActionButton gets a stable callback between recompositions.
            composer.startReplaceGroup(1145209490)
            var rememberedSetter = composer.rememberedValue()
            if (rememberedSetter == Composer.Empty) {
                rememberedSetter = SheetExpandedSetter(sheetExpanded)
                composer.updateRememberedValue(rememberedSetter)
            }
            val sheetExpandedSetter = rememberedSetter as Function1<*, *>
            composer.endReplaceGroup()
            TextActionButton(bottomEndModifier, primaryHandler, secondaryHandler, sheetExpandedSetter, null, composer, 3072, 16)
            // Closes the overlay box; the snackbar host that follows is a child of the outer box,
            // so it is not shifted by the bottom padding.
            composer.endNode()

            SnackbarHost(null, snackbarsHostState, composer, 64, 1)
            // Closes the outer box opened at the start of the else branch.
            composer.endNode()
        }
    }
}

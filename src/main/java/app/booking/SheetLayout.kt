package app.booking

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.meep.R
import app.theme.AppTheme
import app.ui.buttons.IconButton
import icons.Icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out a [BottomSheet]: the material sheet scaffold over [content]; in the sheet the handle and the caller's
 * sections, with the action button on its top edge; the footer pinned to the bottom; a scrim over the content while the
 * sheet is expanded. The peek height it hands to [sheetState] is handle, header, middle section and footer together,
 * never less than [peekHeight] for the sections, and never more than half the screen, so that the content above keeps
 * room for its controls (the home map's buttons); the rest shows as the sheet expands, up to the screen less [sheetSpacing].
 */
@Composable
internal fun SheetLayout(
    peekHeight: Dp,
    handlePadding: Dp,
    sheetState: BottomSheetState,
    style: BottomSheetActionState,
    scrimColor: Color,
    modifier: Modifier,
    shape: Shape,
    elevation: Dp,
    containerColor: Color,
    contentColor: Color,
    middleHeight: State<Dp>,
    headerHeight: State<Dp>,
    handleHeight: MutableState<Dp>,
    footerHeight: MutableState<Dp>,
    onDismissRequest: State<() -> Unit>,
    animatedPeekHeight: State<Dp>,
    showDragHandle: Boolean,
    content: @Composable () -> Unit,
    scope: CoroutineScope,
    layoutDirection: LayoutDirection,
    sheetContent: @Composable SheetModifierProvider.() -> Unit,
    footerContent: State<SheetFooterContent?>,
    context: Context,
) {
    BoxWithConstraints(modifier) {
        val maxSheetHeight = maxHeight - sheetSpacing
        val sectionsHeight = handlePadding + handleHeight.value +
            maxOf(peekHeight, headerHeight.value + middleHeight.value) + footerHeight.value
        val targetPeekHeight = minOf(sectionsHeight, maxHeight / 2)
        LaunchedEffect(targetPeekHeight) { sheetState.peekHeight = targetPeekHeight }
        val expanded = sheetState.scaffoldState.bottomSheetState.isExpanded

        BottomSheetScaffold(
            sheetContent = {
                Box(Modifier.heightIn(max = maxSheetHeight)) {
                    // The sheet's colour starts below the room kept for the action button; the footer's height is kept
                    // free at the bottom so the pinned footer never covers the last section.
                    SheetHandle(
                        modifier = Modifier.padding(top = handlePadding).background(containerColor, shape)
                            .padding(bottom = footerHeight.value),
                        enabled = showDragHandle,
                        onHandleHeightChanged = { handleHeight.value = it },
                        content = sheetContent,
                    )
                    if (style is BottomSheetActionState.ToggleButtonState) {
                        IconButton(
                            modifier = Modifier.align(Alignment.TopEnd).padding(end = AppTheme.spacing.s),
                            onClick = SheetLaunchAction(scope, style),
                            icon = if (style.toggleState) Icons.favouriteOn else Icons.favouriteOff,
                            label = stringResource(R.string.favourite_routes_title_add_to_favourites),
                            enabled = !style.state,
                        )
                    }
                }
            },
            scaffoldState = sheetState.scaffoldState,
            sheetShape = shape,
            sheetElevation = elevation,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = contentColor,
            sheetPeekHeight = animatedPeekHeight.value,
        ) {
            Box(Modifier.fillMaxSize()) {
                content()
                if (expanded) {
                    Box(
                        Modifier.fillMaxSize().background(scrimColor).clickable {
                            scope.launch { sheetState.collapse() }
                            onDismissRequest.value()
                        }
                    )
                }
            }
        }

        AnimatedContent(
            targetState = footerContent.value,
            modifier = Modifier.align(Alignment.BottomCenter).onSizeChanged { size ->
                footerHeight.value = with(Density(context)) { size.height.toDp() }
            },
            label = "SheetFooterContent",
            // Only a footer coming or going animates; a new footer replacing the shown one is drawn at once.
            contentKey = { it != null },
        ) { footer ->
            if (footer != null) {
                Column(
                    Modifier.fillMaxWidth().background(containerColor).then(footer.modifier),
                    footer.verticalArrangement,
                    footer.horizontalAlignment,
                    footer.content,
                )
            }
        }
    }
}

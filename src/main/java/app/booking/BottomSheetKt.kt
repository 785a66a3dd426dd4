/*
 * Hosts a bottom sheet and gathers the sizes and footer of its sections from child composables,
 * then hands all of it to SheetLayout. BottomSheet owns mutable states for the header, middle,
 * handle and footer heights and for the footer content, and provides sender callbacks that write
 * into them through composition locals. Inside sheetContent, HeaderContent and MiddleContent
 * measure their own columns and report heights in dp, while FooterContent only forwards its
 * parameters for the sheet to draw. Each section resets its slot when it leaves composition. These
 * section functions only work inside BottomSheet, because the locals have no default value.
 */
package app.booking

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.buttons.buttonSize
import app.ui.layout.FixedSpacer
import ui2.Dimens

/**
 * Half of buttonSize, computed once when the file loads; BottomSheet uses it as handlePadding.
 */
val halfSpacing = buttonSize * 0.5f
val sheetSpacing = 32.dp

@Composable
fun SheetModifierProvider.FooterContent(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Throws if no BottomSheet is above this call, since the local has no default.
    val sender = LocalFooterSheetContentSender.current

    // Keyed on Unit, so this effect is set up only once; on disposal it sends null, which also
    // makes BottomSheet zero footerHeight. The SideEffect below runs after every successful
    // recomposition, so the newest modifier and content are resent each time.
    DisposableEffect(Unit) {
        onDispose { sender.providerCallback(null) }
    }

    // The footer is not laid out here; it is handed to the sheet, which draws it itself (after composition, so the
    // sheet's state is not written while it is being read).
    SideEffect { sender.providerCallback(SheetFooterContent(modifier, verticalArrangement, horizontalAlignment, content)) }
}

@Composable
fun SheetModifierProvider.HeaderContent(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Density(context) turns measured pixels into dp; for example, 120 px at density 2.0 is
    // reported as 60.dp.
    val context = LocalContext.current
    val sender = LocalHeaderSheetContentSender.current

    // When the header leaves composition, reporting 0.dp stops the sheet from keeping space for
    // it.
    DisposableEffect(Unit) {
        onDispose { sender.providerCallback(0.dp) }
    }

    // Reports the measured header height to the sheet.
    Column(
        Modifier.onSizeChanged { size ->
            sender.providerCallback(with(Density(context)) { size.height.toDp() })
        }.then(modifier), verticalArrangement, horizontalAlignment, content
    )
}

@Composable
fun SheetModifierProvider.MiddleContent(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Same measuring scheme as HeaderContent, feeding middleHeight instead.
    val context = LocalContext.current
    val sender = LocalMiddleSheetContentSender.current

    DisposableEffect(Unit) {
        // Removal resets middleHeight to 0.dp.
        onDispose { sender.providerCallback(0.dp) }
    }

    // Reports the measured middle section height to the sheet.
    Column(
        Modifier.onSizeChanged { size ->
            sender.providerCallback(with(Density(context)) { size.height.toDp() })
        }.then(modifier), verticalArrangement, horizontalAlignment, content
    )
}

/**
 * Static locals with no default: reading one outside a matching provider fails through error()
 * with IllegalStateException.
 */
val LocalHeaderSheetContentSender =
    staticCompositionLocalOf<HeaderSheetContentSender> { error("No HeaderHeightSender provided by parent") }
val LocalMiddleSheetContentSender =
    staticCompositionLocalOf<MiddleSheetContentSender> { error("No MiddleHeightSender provided by parent") }
val LocalFooterSheetContentSender =
    staticCompositionLocalOf<FooterSheetContentSender> { error("No FooterContentSender provided by parent") }

/**
 * No layout happens here; this function only owns the shared measurement state and the callbacks
 * that write it, and SheetLayout does the drawing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    peekHeight: Dp = Dimens.peekHeight,
    onDismissRequest: () -> Unit = {},
    style: BottomSheetActionState = BottomSheetActionState.HiddenButtonState,
    sheetState: BottomSheetState,
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    elevation: Dp = 0.dp,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    showDragHandle: Boolean = true,
    containerColor: Color = AppTheme.colors.palette.surface,
    contentColor: Color = contentColorFor(containerColor),
    sheetContent: @Composable SheetModifierProvider.() -> Unit,
) {
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCoroutineScope()
    // A sheet with an action button reserves half the button above the handle; others reserve nothing.
    val handlePadding = if (style !is BottomSheetActionState.HiddenButtonState) halfSpacing else 0.dp
    // SheetLayout gets a State rather than the lambda, so reading its value always calls the
    // latest onDismissRequest without restarting anything keyed on it.
    val currentOnDismissRequest = rememberUpdatedState(onDismissRequest)

    // Every height starts at 0.dp until a child reports. The values survive recomposition but are
    // lost when BottomSheet leaves composition.
    val footerHeight = remember { mutableStateOf(0.dp) }
    val middleHeight = remember { mutableStateOf(0.dp) }
    val headerHeight = remember { mutableStateOf(0.dp) }
    val handleHeight = remember { mutableStateOf(0.dp) }
    // Null means no footer is currently provided.
    val footerContent = remember { mutableStateOf<SheetFooterContent?>(null) }

    // Animates toward sheetState.peekHeight; when an animation ends, the final value goes to
    // sheetState.onPeekHeightSettled.
    val animatedPeekHeight = animateDpAsState(
        sheetState.peekHeight,
        label = "peekHeightState",
        finishedListener = { sheetState.onPeekHeightSettled(it) }
    )

    CompositionLocalProvider(
        LocalHeaderSheetContentSender provides HeaderSheetContentSender { headerHeight.value = it },
        LocalMiddleSheetContentSender provides MiddleSheetContentSender { middleHeight.value = it },
        LocalFooterSheetContentSender provides FooterSheetContentSender { footer ->
            footerContent.value = footer
            // The footer sender writes footerHeight only on removal; a new footer leaves the last
            // height in place.
            if (footer == null) footerHeight.value = 0.dp
        },
    ) {
        // The height states are passed as State objects, so SheetLayout reads them itself, and
        // changes recompose there.
        SheetLayout(
            peekHeight = peekHeight,
            handlePadding = handlePadding,
            sheetState = sheetState,
            style = style,
            scrimColor = scrimColor,
            modifier = modifier,
            shape = shape,
            elevation = elevation,
            containerColor = containerColor,
            contentColor = contentColor,
            middleHeight = middleHeight,
            headerHeight = headerHeight,
            handleHeight = handleHeight,
            footerHeight = footerHeight,
            onDismissRequest = currentOnDismissRequest,
            animatedPeekHeight = animatedPeekHeight,
            showDragHandle = showDragHandle,
            content = content,
            scope = scope,
            layoutDirection = layoutDirection,
            sheetContent = sheetContent,
            footerContent = footerContent,
            context = context,
        )
    }
}

/**
 * Lays out a drag handle, or a small spacer when disabled, above the given content, and reports
 * the handle height in dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHandle(
    modifier: Modifier,
    enabled: Boolean,
    onHandleHeightChanged: (Dp) -> Unit,
    content: @Composable SheetModifierProvider.() -> Unit
) {
    val context = LocalContext.current
    // Measured handle height in pixels; it stays 0 while no handle has been measured.
    val handleHeight = remember { mutableIntStateOf(0) }
    // The effect restarts on each pixel change and reports the dp value. It also runs once at
    // start, so 0.dp is reported first.
    LaunchedEffect(handleHeight.intValue) {
        onHandleHeightChanged(with(Density(context)) { handleHeight.intValue.toDp() })
    }

    Column(modifier = modifier.fillMaxWidth()) {
        val provider = SheetModifierProvider(0)
        // When disabled, nothing updates handleHeight, so the spacer of AppTheme.spacing.s takes
        // up space but is never reported.
        if (enabled) {
            BottomSheetDefaults.DragHandle(
                Modifier.align(Alignment.CenterHorizontally).onSizeChanged { size -> handleHeight.intValue = size.height }
            )
        } else {
            FixedSpacer(AppTheme.spacing.s)
        }
        provider.content()
    }
}

package app.ui.animation

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.placeholder
import app.theme.AppSpacingValues
import app.theme.AppTheme
import app.theme.EnterTransitionFactory
import androidx.compose.ui.graphics.Shape

@Composable
fun LoadingSurface(
    modifier: Modifier = Modifier,
    width: Float = Float.NaN,
    height: Float,
    shape: Shape = AppSpacingValues.defaultSpacing.defaultShape,
) {
    // NaN is the "no width given" default. It needs isNaN(), because NaN == NaN is always false.
    val widthM = if (width.isNaN()) {
        modifier.then(Modifier.fillMaxWidth())
    } else {
        modifier.width(width)
    }

    // The height is always applied. Only the width modifier depends on the NaN check.
    Spacer(
        widthM.height(height).placeholder(
            visible = true,
            shape = shape,
        )
    )
}

@Composable
fun LoadingList(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    visible: Boolean,
    animated: Boolean = false,
    itemCount: Int = 5,
    spacing: Float = AppTheme.LocalAppSpacing.current.listSpacing,
    height: Float,
    shape: Shape = AppSpacingValues.defaultSpacing.defaultShape,
    content: @Composable () -> Unit,
) {
    // The animation settings are read here, but their value is not used.
    AppTheme.LocalAppAnimations.current
    // The list, header included, is shown only while visible is true, and it enters with
    // contentTransition.
    AnimatedVisibility(
        visible,
        modifier,
        EnterTransitionFactory.contentTransition,
        label = "LoadingList",
    ) {
        // The content lambda becomes the header. The placeholder items use height, shape and
        // itemCount.
        ApplicationScope(
            itemModifier = itemModifier,
            spacing = spacing,
            animated = animated,
            itemCount = itemCount,
            height = height,
            shape = shape,
            headerModifier = headerModifier,
            header = content,
        )
    }
}

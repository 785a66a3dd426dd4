package app.meep.zonecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import app.ui.CaptionText as TextCaption
import app.ui.HeadlineText as TextHeadline
import app.ui.buttons.outlinedButton
import buttons.PrimaryButton
import spacers.VerticalSpacer

/**
 * Zone card sheet laid out with constraints: a column with the illustration and texts anchored to
 * the top, and a column of two buttons anchored to the bottom; [content] is the top button's
 * action and [onActionClick] the bottom one's.
 */
@Composable
fun ZoneCardSheet(
    content: () -> Unit,
    onActionClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    ConstraintLayout(
        Modifier.fillMaxSize().padding(
            start = spacing.extraLarge,
            top = spacing.extraSmall,
            end = spacing.extraLarge,
            bottom = spacing.extraLarge,
        )
    ) {
        // The first reference is for the illustration column, the second for the button column.
        val (imageRef, buttonsRef) = createRefs()
        Column(
            Modifier.constrainAs(imageRef, ConstrainTopAnchorLambda),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                LocalIllustrations.current.zoneIllustration.painter(),
                null,
                Modifier.size(150.dp).align(Alignment.CenterHorizontally),
            )
            VerticalSpacer(spacing.medium)
            TextCaption(stringResource(2131952775))
            VerticalSpacer(spacing.extraLarge)
            TextHeadline(stringResource(2131952774), textAlign = TextAlign.Center)
        }
        Column(Modifier.constrainAs(buttonsRef, ConstrainBottomAnchorLambda), verticalArrangement = Arrangement.Top) {
            outlinedButton(Modifier.fillMaxWidth(), stringResource(2131952424), content)
            VerticalSpacer(spacing.extraLarge)
            PrimaryButton(Modifier.fillMaxWidth(), stringResource(2131952789), onActionClick)
        }
    }
}

/*
 * Holds reusable composable lambdas for trip detail UI: a card row with an info icon beside the
 * book-now label, and two alert icons. Each lambda reads spacing, icons and colors from AppTheme
 * composition locals when it is invoked. Their look therefore follows whatever locals are provided
 * where they are composed, not where the object is defined.
 */
package tripdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.ui.BodyText
import app.theme.AppTheme

object TripDetailComposables {
    /**
     * The receiver is ColumnScope, so this can be passed directly as a card's column content. The
     * row fills the width, is padded by spacing s, keeps xs gaps between children, and centers the
     * 16 dp icon vertically against the text.
     */
    val appCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.LocalAppSpacing.current.s),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and only the label is announced.
            Icon(
                painter = AppTheme.LocalAppIcons.current.Info.painter(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.LocalAppColors.current.materialColors.primary,

                )
            BodyText(
                text = stringResource(id = R.string.common_button_bookNow),
                color = AppTheme.LocalAppColors.current.materialColors.primary,
            )
        }
    }
    val leadingIcon = @Composable {
        Icon(
            painter = AppTheme.LocalAppIcons.current.Alert.painter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.LocalAppColors.current.contentInverse
        )
    }

    /**
     * Identical to leadingIcon: the same 24 dp Alert icon tinted contentInverse. Changing one does
     * not change the other.
     */
    val trailingIcon = @Composable {
        Icon(
            painter = AppTheme.LocalAppIcons.current.Alert.painter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.LocalAppColors.current.contentInverse
        )
    }
}

/*
 * Holds a lazy-list item that shows the payment method title. The title is padded on both sides
 * with the app's small spacing.
 */
package payment.methods.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.ui.StringText

/**
 * Stored as a value, so the same lambda can be handed directly to a lazy list item.
 */
val titleComposable: @Composable (LazyItemScope.() -> Unit) =
    {
        StringText(
            text = stringResource(R.string.payment_method_title),
            modifier = Modifier.padding(horizontal = AppTheme.LocalAppSpacing.current.s),
        )
    }

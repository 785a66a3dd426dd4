/*
 * Builds the about screen: a scaffold with a back action, and inside it a scrolling column that
 * shows the version, title and paragraph, then a card row and the configuration's own content.
 * Version, title and paragraph default to a Koin value and string resources. Each of the three is
 * drawn only when it is not blank.
 */
package app.ui.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.settings.AppConfiguration
import scaffold.ScreenScaffold
import app.transit.routedetail.UpActionRef
import app.ui.about.AboutContent
import app.theme.AppTheme
import app.ui.CardProvisioner
import app.ui.OverlineText
import app.ui.StringText
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

@Composable
fun AboutScreen(
    version: String = koinInject(qualifier = named("VersionName")),
    title: String = stringResource(R.string.title_about_app),
    paragraph: String = stringResource(R.string.about_app_details),
    action: UpActionRef,
) {
    val context = LocalContext.current
    // The same configuration supplies the source for actionState and the Content drawn at the
    // bottom.
    val config = org.koin.compose.koinInject<AppConfiguration>()

    // remember has no keys, so the AboutContent is built once per composition and is not rebuilt
    // if config.aboutContentSource later changes.
    val actionState = remember {
        AboutContent(config.aboutContentSource, 2131951717, 0, 2131951716)
    }

    ScreenScaffold(title = stringResource(2131951718), onBack = action) {
        // verticalScroll comes before padding, so the padding scrolls together with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppTheme.spacing.xl,
                    top = AppTheme.spacing.l,
                    end = AppTheme.spacing.xl,
                    bottom = AppTheme.spacing.s
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner column fills the width and aligns its children to the start, overriding
            // the outer column's centring.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xl),
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                // isNotBlank treats empty and whitespace-only strings alike, so callers can pass
                // "" to hide the line.
                if (version.isNotBlank()) {
                    OverlineText(text = version)
                }

                if (title.isNotBlank()) {
                    StringText(text = title)
                }
                if (paragraph.isNotBlank()) {
                    // The AnnotatedString has no spans, so any click on the text reaches
                    // ParagraphClickHandler.
                    ClickableText(
                        text = AnnotatedString(paragraph),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.textFocused),
                        onClick = ParagraphClickHandler(context, paragraph)
                    )
                }
                CardProvisioner(count = 5, color = AppTheme.colors.contentProminent, action = actionState)
            }

            // This is drawn after the inner column and centred by the outer column.
            config.Content()
        }
    }
}

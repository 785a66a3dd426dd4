/*
 * Lays out one promotion inside a column: a title row with the theme icon, then either a failure
 * tag or the promotion's detail, its packs' remaining uses, and its codes. Each code has a
 * copy-to-clipboard button and, when it has a market URI, a button that opens that URI.
 * ShowPromoDialog builds a PromotionContent with the composition's context and calls Render inside
 * a Column. That context is later used by click handlers to reach the clipboard service and to
 * start activities. The hasError flag switches the whole layout: it greys the icon, drops the info
 * button and replaces all packs and codes with a single error tag.
 */
package app.promo

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.packs.Code
import app.meep.domain.models.packs.PromotionPacks
import app.launcher.ThirdPartyAppLauncher
import app.theme.getColors
import app.theme.getSpacing
import app.theme.AppTheme.LocalAppColors
import app.theme.AppTheme.LocalAppSpacing
import app.ui.buttons.labeledButton
import app.button.InformativeTag
import app.button.Tag
import app.ui.ButtonText
import app.ui.HeadlineText
import app.ui.LabelText
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer

internal class PromotionContent(
  private val theme: Painter,
  private val title: String,
  private val detail: String,
  private val packs: List<PromotionPacks>,
  private val codes: List<Code>,
  private val hasError: Boolean,
  private val context: Context,
  private val onCopy: () -> Unit,
  private val onClick: () -> Unit,
) {
  /**
   * Render is an extension on ColumnScope, so it can only be called from inside a column's
   * content, as ShowPromoDialog does with `with`.
   */
  @Composable
  fun ColumnScope.Render() {
    val spacing = getSpacing()
    val colors = getColors()
    Column(
      modifier = Modifier.padding(start = spacing.s, end = spacing.s, bottom = spacing.s),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Only in the error state is an extra gap added above the title row.
      if (hasError) {
        FixedSpacer(height = spacing.s)
      }
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          painter = theme,
          contentDescription = null,
          tint = if (hasError) colors.contentDisabled else colors.contentProminent,
        )
        ModifiedSpacer(width = spacing.s)
        ButtonText(text = title, modifier = Modifier.weight(1f))
        // The info button is the only place onClick is wired, so in the error state onClick can
        // never fire.
        if (!hasError) {
          IconButton(onClick = { onClick() }) {
            Icon(imageVector = Icons.Default.Info, contentDescription = null)
          }
        }
      }
      FixedSpacer(spacing.s)
      Column(
        modifier = Modifier.padding(start = spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // In the error branch only the fail tag is shown; packs, codes and their buttons are not
        // composed at all.
        if (hasError) {
          InformativeTag(
            modifier = Modifier.padding(start = spacing.ss),
            text = stringResource(R.string.promotion_fail),
            tag = Tag.Error,
          )
        } else {
          // The detail is passed as the format argument of the promotion_detail string resource,
          // not shown on its own.
          LabelText(
            modifier = Modifier.padding(start = spacing.ss),
            text = stringResource(R.string.promotion_detail, detail),
          )
          FixedSpacer(spacing.ss)
          // Each pack is shown as its description followed by uses left over total uses; for
          // example, 3 of 5 uses left reads "description: 3/5". An empty list adds no rows, but
          // the spacers and box below still appear.
          packs.forEach { pack ->
            LabelText(
              modifier = Modifier.padding(start = LocalAppSpacing.current.ss),
              text = "${pack.description}: ${pack.usesLeft}/${pack.totalUses}",
            )
            FixedSpacer(height = LocalAppSpacing.current.ss)
          }
          FixedSpacer(LocalAppSpacing.current.s)
          BackgroundBox(modifier = Modifier.padding(start = LocalAppSpacing.current.ss))
          FixedSpacer(LocalAppSpacing.current.ss)
          // Codes are composed in list order, each as a row of its text and a copy button,
          // followed by an optional market button.
          codes.forEach { code ->
            Row(
              modifier = Modifier.padding(start = LocalAppSpacing.current.ss),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // Weight 1f lets the code text fill the row so the copy button stays at its end.
              HeadlineText(
                modifier = Modifier.weight(1f),
                text = "${code.description}: ${code.promotionalCode}",
                color = LocalAppColors.current.contentSecondary,
              )
              // The clip uses the code's description as its label and the string form of
              // promotionalCode as its text. onCopy is called only after the clip has been set.
              IconButton(
                onClick = {
                  val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                  clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                      /* label = */ code.description,
                      /* text = */ "${code.promotionalCode}",
                    )
                  )
                  onCopy()
                }
              ) {
                Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
              }
            }
            // The market button appears only for codes whose marketUri is not null.
            code.marketUri?.let { marketUri ->
              FixedSpacer(LocalAppSpacing.current.sss)
              labeledButton(
                modifier = Modifier.padding(start = LocalAppSpacing.current.ss, bottom = LocalAppSpacing.current.ss),
                text = stringResource(R.string.gz_promo_ratings_see_merchant),
                onClick = {
                  val uri = Uri.parse(marketUri)
                  // The URI is opened by whichever installed app handles it; nothing happens if none does.
                  try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                  } catch (e: ActivityNotFoundException) {
                  }
                },
              )
            }
          }
        }
      }
    }
  }
}

/**
 * A promotion's card as `PromotionCardRenderer` shows it: [PromotionContent] in a column, with the context from composition
 * for its copy button's clipboard. Written from that caller.
 */
@Composable
fun ShowPromoDialog(
  theme: Painter,
  title: String,
  description: String,
  packs: List<PromotionPacks>,
  codes: List<Code>,
  hasError: Boolean,
  onCopy: () -> Unit,
  onClick: () -> Unit,
) {
  // The context is read here during composition because the click lambdas run outside composition,
  // where composition locals cannot be read.
  val context = androidx.compose.ui.platform.LocalContext.current
  Column {
    // `with` puts the new PromotionContent in scope so that its ColumnScope extension Render can
    // be called with this Column as receiver. A fresh instance is built each time this function is
    // composed.
    with(PromotionContent(theme, title, description, packs, codes, hasError, context, onCopy, onClick)) { Render() }
  }
}

/*
 * Composable pieces that render charger plug details: a card surface, an icon-and-label row, tags
 * for power and status, and a lookup from plug type to icon. Each one reads colours, spacing or
 * icons from AppTheme's composition locals, so it must be called inside composition where the
 * theme provides them. PlugCard only supplies the background and hands the plug to
 * PlugCardContent. The other helpers return either UI or an IconResource for callers to combine.
 */
package selreno

import androidx.compose.ui.Alignment
import app.theme.AppTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.charger.Plug
import app.meep.domain.models.charger.Status
import icons.IconResource
import app.button.InformativeTag
import app.button.Tag
import app.ui.TertiaryText

/**
 * The caller's modifier goes on the Surface, so any size or padding it sets applies to the whole
 * card, not just the inner content.
 */
@Composable
fun PlugCard(modifier: Modifier, plug: Plug) {
    Surface(
        modifier = modifier,
        color = AppTheme.LocalAppColors.current.surface
    ) {
        PlugCardContent(plug = plug)
    }
}

@Composable
fun IconLabelRow(modifier: Modifier, label: String, icon: IconResource, secondaryIcon: IconResource?) {
    // Both icons are a fixed 24dp and decorative (no content description), so only the label text
    // is announced by accessibility services. Top alignment keeps the icons level with the first
    // line when a long label wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = icon.painter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.LocalAppColors.current.contentProminent
        )
        // When there is no secondary icon, nothing is emitted, so the row has one icon and one xs
        // gap before the label instead of two.
        secondaryIcon?.let {
            Icon(
                painter = it.painter(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.LocalAppColors.current.contentProminent
            )
        }
        TertiaryText(
            text = label,
            color = AppTheme.LocalAppColors.current.textProminent
        )
    }
}

@Composable
fun PowerText(power: Double) {
    // The power value is passed as a format argument to the string resource, so that resource's
    // format specifier decides how the double is rounded and shown.
    InformativeTag(
        text = stringResource(2131951911, power),
        icon = AppTheme.LocalAppIcons.current.chargingPower,
        tag = Tag.Default
    )
}

@Composable
fun StatusLabel(status: Status) {
    // Each status maps to a tag style: available uses Success, unavailable uses Error, and unknown
    // uses Default. None of these tags shows an icon.
    when (status) {
        Status.AVAILABLE -> {
            InformativeTag(
                text = stringResource(2131951946),
                tag = Tag.Success,
            )
        }
        Status.UNAVAILABLE -> {
            InformativeTag(
                text = stringResource(2131951947),
                tag = Tag.Error,
            )
        }
        Status.UNKNOWN -> {
            InformativeTag(
                text = stringResource(2131951948),
                tag = Tag.Default,
            )
        }
    }
}

@Composable
fun plugTypeIcon(type: Plug.Type): IconResource{
    // Because this when is an expression returning a value, it must cover every Plug.Type. Adding
    // a type to the enum will not compile until it gets an icon here.
    return when (type) {
        Plug.Type.CHADEMO -> AppTheme.LocalAppIcons.current.plugChademo
        Plug.Type.DOMESTIC_A -> AppTheme.LocalAppIcons.current.plugDomesticA
        Plug.Type.DOMESTIC_B  -> AppTheme.LocalAppIcons.current.plugDomesticB
        Plug.Type.DOMESTIC_C  -> AppTheme.LocalAppIcons.current.plugDomesticC
        // Domestic D and E share one icon.
        Plug.Type.DOMESTIC_D -> AppTheme.LocalAppIcons.current.plugDomesticDE
        Plug.Type.DOMESTIC_E -> AppTheme.LocalAppIcons.current.plugDomesticDE
        Plug.Type.DOMESTIC_F -> AppTheme.LocalAppIcons.current.plugDomesticF
        Plug.Type.DOMESTIC_G -> AppTheme.LocalAppIcons.current.plugDomesticG
        Plug.Type.DOMESTIC_H -> AppTheme.LocalAppIcons.current.plugDomesticH
        Plug.Type.DOMESTIC_I -> AppTheme.LocalAppIcons.current.plugDomesticI
        Plug.Type.DOMESTIC_J -> AppTheme.LocalAppIcons.current.plugDomesticJ
        Plug.Type.DOMESTIC_K -> AppTheme.LocalAppIcons.current.plugDomesticK
        Plug.Type.DOMESTIC_L -> AppTheme.LocalAppIcons.current.plugDomesticL
        Plug.Type.GB_T_20234_2 -> AppTheme.LocalAppIcons.current.plugGbT20234Part2
        Plug.Type.GB_T_20234_3 -> AppTheme.LocalAppIcons.current.plugGbT20234Part3
        Plug.Type.IEC_60309_2_SINGLE_16 -> AppTheme.LocalAppIcons.current.plugIec60309Single16
        // All current ratings of the three-phase 4-pin IEC 60309 plug share one icon. The next
        // group does the same for the other three-phase variant, so the icon reflects the pin
        // layout, not the amperage.
        Plug.Type.IEC_60309_2_THREE_4_PIN_16,
            Plug.Type.IEC_60309_2_THREE_4_PIN_32,
            Plug.Type.IEC_60309_2_THREE_4_PIN_64 -> AppTheme.LocalAppIcons.current.plugIec60309Three4Pin
        Plug.Type.IEC_60309_2_THREE_16,
            Plug.Type.IEC_60309_2_THREE_32,
            Plug.Type.IEC_60309_2_THREE_64 -> AppTheme.LocalAppIcons.current.plugIec60309Three
        Plug.Type.IEC_62196_T1_COMBO -> AppTheme.LocalAppIcons.current.plugIec62196T1Combo
        Plug.Type.IEC_62196_T2_COMBO -> AppTheme.LocalAppIcons.current.plugIec62196T2Combo
        Plug.Type.IEC_62196_T3A -> AppTheme.LocalAppIcons.current.plugIec62196T3A
        Plug.Type.IEC_62196_T3C -> AppTheme.LocalAppIcons.current.plugIec62196T3C
        Plug.Type.IEC_62196_T1 -> AppTheme.LocalAppIcons.current.plugIec62196T1
        Plug.Type.IEC_62196_T2 -> AppTheme.LocalAppIcons.current.plugIec62196T2
        Plug.Type.OTHER -> AppTheme.LocalAppIcons.current.plugOther
        Plug.Type.TESLA_R -> AppTheme.LocalAppIcons.current.plugTeslaR
        Plug.Type.TESLA_S -> AppTheme.LocalAppIcons.current.plugTeslaS
        Plug.Type.TESLA_S_EU -> AppTheme.LocalAppIcons.current.plugTeslaSEu
        Plug.Type.UNKNOWN -> AppTheme.LocalAppIcons.current.plugUnknown
    }
}

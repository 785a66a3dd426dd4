/*
 * Picks icons from a list by requiring both a key substring and the device's density qualifier in
 * the icon name. The Composable wrappers read the Context from LocalContext and hand off to plain
 * functions, which the prefetcher also calls.
 */
package app.meep.icons

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.image.DensityBucket
import app.meep.domain.models.image.Icon

fun densityBucket(context: Context): DensityBucket =
    context.resources.displayMetrics.density.let {
        // The first threshold met wins: a density of 2.75 gives XHDPI, 1.3 gives MDPI and 0.75
        // gives DEFAULT.
        when {
            it >= 4.0f -> DensityBucket.XHDPI
            it >= 3.0f -> DensityBucket.XHDPI
            it >= 2.0f -> DensityBucket.XHDPI
            it >= 1.5f -> DensityBucket.HDPI
            it >= 1.0f -> DensityBucket.MDPI
            else -> DensityBucket.DEFAULT
        }
    }

@Composable
fun List<Icon>.findIconByName(iconName: String): Icon {
    val context = LocalContext.current
    // No fallback key is tried here: an icon whose name matches but lacks the density qualifier
    // yields Icon.EMPTY.
    return filter { it.name.contains(iconName) }
        .firstOrNull { it.name.contains(densityBucket(context).qualifier) }
        ?: Icon.EMPTY
}

fun List<Icon>.findIconWithFallback(context: Context, iconKey: IconKey): Icon {
    // Recurses down the fallback chain: MarkerWarning with no match tries MarkerInfo, whose null
    // fallback ends in Icon.EMPTY.
    return firstOrNull { it.name.contains(iconKey.key)
        && it.name.contains(densityBucket(context).qualifier) }
        ?: iconKey.fallback?.let { findIconWithFallback(context, it) }
        ?: Icon.EMPTY
}

@Composable
fun CompanyZone.zoneIcon(): Icon {
    val context = LocalContext.current
    return zoneIconFor(this, context)
}

fun zoneIconFor(zone: CompanyZone, context: Context): Icon =
    zone.icons.findIconWithFallback(context, IconKey.LogoRound)

@Composable
fun List<Icon>.findLogoRoundIcon(): Icon {
    val context = LocalContext.current
    return findIconWithFallback(context, IconKey.LogoRound)
}

/*
 * Warms the image loader's cache with each zone's round logo, found through the density-aware
 * fallback lookup, and sends the configured User-Agent header with every request.
 */
package app.meep.icons

import android.content.Context
import app.meep.domain.models.companyZone.CompanyZone
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefetch.IconFetcher

class ZoneIconScheduler(
    private val context: Context,
    private val userAgent: String,
) : IconFetcher {
    override suspend fun fetchIcons(zones: List<CompanyZone>) {
        // enqueue returns without waiting for the download, so fetchIcons can finish before the
        // images arrive.
        withContext(Dispatchers.IO) {
            // Enqueue each zone's round logo so the image loader has it cached ahead of use
            zones.parallelStream().forEach { zone ->
                val url = zone.icons.findIconWithFallback(context, IconKey.LogoRound).url
                // Blank URLs are skipped so that no request is built for them.
                if (!url.isBlank()) {
                    val request = ImageRequest.Builder(context).apply {
                        addHeader("User-Agent", userAgent)
                        data(url)
                    }.build()

                    context.imageLoader.enqueue(request)
                }
            }
        }
    }
}

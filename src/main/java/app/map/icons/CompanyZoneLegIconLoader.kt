/*
 * Builds a map marker bitmap for a company zone. It fetches the zone's icon URL through Coil,
 * using the owner's context and User-Agent header. The icon is scaled to 24 dp and shown in an
 * inflated marker layout whose content description is the name of the zone's transport type, and
 * that view is rendered to a bitmap. A failed request yields the owner's default icon.
 */
package app.map.icons

import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.core.graphics.drawable.toBitmap
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.companyZone.CompanyZone
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.meep.databinding.MarkerCompanyZoneBinding
import app.meep.icons.zoneIconFor
import viewutils.dpToPx

internal class CompanyZoneLegIconLoader(
	private val zone: CompanyZone,
	private val owner: MarkerIconCache,
) {

	suspend fun load(): Bitmap = owner.run {
		val imageUrl = zoneIconFor(zone, context).url
		val request = ImageRequest.Builder(context)
			.data(imageUrl)
			.addHeader("User-Agent", bitmapSource())
			.build()

		// execute suspends until Coil finishes; the two branches cover both image result kinds, so
		// no else is needed.
		when (val result = context.imageLoader.execute(request)) {
			is SuccessResult -> {
				val size = context.dpToPx(24)
				val type = zone.transportType

				val bitmap = BitmapRenderer.copyToMutable(result.drawable.toBitmap(size, size))
				val view = MarkerCompanyZoneBinding.inflate(LayoutInflater.from(context)).apply {
					image.setImageBitmap(bitmap)

					val name = image.context.getString(type.stringResId)
					image.contentDescription = name
				}.image

				view.viewToBitmap()
			}
			is ErrorResult -> defaultIcon()
		}
	}
}

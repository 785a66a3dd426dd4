/*
 * Builds an icon URL from baseUrl, a fixed path, the density qualifier, an underscore and the
 * image id.
 */
package icons2

import datasource.DensityProvider
import tokens.TokenResolver

class IconUrlProvider(private val baseUrl: String, private val sessionProvider: DensityProvider) :
  TokenResolver {
  override fun resolve(imageId: String): String {
    val q = sessionProvider.densityBucket.qualifier
    return buildString {
      // No separator is added, so baseUrl must end with a slash.
      append(baseUrl)
      append("common/api/v1/icon/raw/")
      append(q)
      append("_")
      append(imageId)
    }
  }
}

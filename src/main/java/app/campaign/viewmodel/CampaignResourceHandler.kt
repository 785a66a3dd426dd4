/*
 * Turns a campaign resource into banner state on the view model. Loading is ignored, success
 * rebuilds the banner list from banner-type campaigns, and failure launches InitErrorHandler in
 * the view model's coroutine scope.
 */
package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignViewType
import banner.BannerInfo
import kotlinx.coroutines.launch

fun campaignResourceHandler(resource: Resource<Error, List<Campaign>>, viewModel: ResourceViewModel) {
    // Loading leaves the current state, including any earlier banners, unchanged.
    when (resource) {
        is Resource.Loading -> Unit
        is Resource.Success -> {
            // Only banner campaigns are shown, each built from its first message.
            val banners = resource.data.filter { it.type == CampaignViewType.BANNER }.map { campaign ->
                BannerInfo(
                    id = campaign.id,
                    text = campaign.messages.first().text,
                    backgroundColor = campaign.messages.first().backgroundColor,
                    imageUrl = campaign.messages.first().icon,
                    link = campaign.link,
                )
            }
            // The new list replaces the previous banners outright, so with no banner campaigns the
            // state holds an empty list.
            viewModel.updateState { state ->
                state.copy(
                    banners = banners,
                )
            }
        }
        is Resource.Failure -> viewModel.viewModelScope.launch(block = InitErrorHandler(true, viewModel))
    }
}

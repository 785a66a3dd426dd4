/*
 * Selection callback that writes the chosen item into the controller's selectedItem state,
 * replacing any earlier selection.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class ItemSelectFunction(
    private val controller: ResourceViewModel,
) : Function1<MeepResource.Item, Unit> {
  public override operator fun invoke(item: MeepResource.Item) {
    controller.selectedItem.value = item
  }
}

package meltevia

import app.meep.domain.models.MeepResource
import org.koin.core.parameter.parametersOf

/**
 * Lambda that returns the key for the group.
 */
internal class GroupKeyProvider(
    private val group: MeepResource.Item.Group
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The key depends only on the captured group, so the same group always gives the same key.
        return parametersOf(group)
    }
}

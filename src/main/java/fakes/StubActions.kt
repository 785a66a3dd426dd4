package fakes

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import tickets.FerryTicketSync

/**
 * Test double: every sync call does nothing and every parse or summary call succeeds immediately.
 */
class StubActions : FerryTicketSync {
    override fun syncOutbound() {}
    override fun retryOutboundSync() {}
    override fun parseOutboundDetailsFromText(): Resource<Error, Unit> {
        return Resource.Success(Unit)
    }

    override fun syncReturnActivity() {}
    override fun retryReturnSync() {}
    override fun parseReturnDetailsFromText(): Resource<Error, Unit> {
        return Resource.Success(Unit)
    }

    /**
     * An empty list stands for a summary with no ferry tickets.
     */
    override fun ferryTicketsSummary(): Resource<Error, List<String>> {
        return Resource.Success(emptyList())
    }
}

package routelines

import kotlin.jvm.internal.Lambda

class ViewEventForwarder(
    private val viewModel: I8.m_2,
) : Lambda<Unit>(1), Function1<I8.m_2.a_2, Unit> {
    override fun invoke(event: I8.m_2.a_2) {
        // Every search event goes to the view model unchanged.
        viewModel.d(event)
    }
}

package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Folds an emitting context: counts elements matching the collector's context, or yields
 * Int.MIN_VALUE on a non-Job mismatch.
 */
class EmissionCheckFold(val collector: BannerState2<*>): (Int, CoroutineContext.Element) -> Int {
    override fun invoke(
        acc: Int,
        element: CoroutineContext.Element
    ): Int {
        val key = element.key
        val collectorJob = collector.collectContext[key]

        if (key === Job) {
            val originJob = collectorJob as Job?
            // Walk up from the emitting job past scope coroutines until the collector's job is reached
            var emissionParentJob = element as Job?
            while (emissionParentJob != null) {
                // Stops at the collector's job or at the first job that is not a scope coroutine
                // (coroutineScope, withContext): of the jobs, only those are coroutine stack frames.
                if (emissionParentJob === originJob || emissionParentJob !is CoroutineStackFrame) break
                emissionParentJob = emissionParentJob.parent
            }
            // The walk ended somewhere else, so the emission came from another coroutine.
            if (emissionParentJob !== originJob) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $emissionParentJob, expected child of $originJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // A collector without a Job adds nothing to the count.
            return if (originJob == null) acc else acc + 1
        }

        // A later acc + 1 cannot lift Int.MIN_VALUE back to a full match count.
        return if (element !== collectorJob) Int.MIN_VALUE else acc + 1
    }
}

package app.livedata

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Hands each set value to the observer at most once.
class SingleLiveEvent<T> :MutableLiveData<T>()
{
    /**
     * Set by setValue and cleared by the first observer callback that sees it, so each value is delivered
     * once.
     */
    private val pending  = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner,
                            observer: Observer<in T>
    ) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) {
            // Atomic swap: only one callback can claim a pending value, even across several
            // registered observers.
            if (pending.compareAndSet(true, false)) {
               observer.onChanged(it)
            }
        }
    }

    public override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

}

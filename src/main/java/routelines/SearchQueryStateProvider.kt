package routelines

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

/**
 * The initializer rememberSaveable uses for the search query; each call makes fresh empty-text
 * state.
 */
object SearchQueryStateProvider : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = mutableStateOf("")
}

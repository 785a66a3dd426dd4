package journey

import androidx.compose.runtime.Composable

/**
 * A theme's activity style and the composable wrapper that draws content in it.
 */
class ThemeStyle(
    val style: Int,
    private val wrapper: @Composable (@Composable () -> Unit) -> Unit
) {
    @Composable
    fun wrap(content: @Composable () -> Unit) = wrapper(content)
}

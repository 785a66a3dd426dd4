package avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.LocalAppIcons

/** The user's round avatar; [key] changes whenever the user is fetched again, which redraws it. */
@Composable
fun Avatar(modifier: Modifier, key: String) {
    key(key) {
        Image(
            painter = LocalAppIcons.current.person.painter(),
            contentDescription = null,
            modifier = modifier.clip(CircleShape),
        )
    }
}

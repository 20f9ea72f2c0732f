/*
 * Shows a lesson's text above its key.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The tests expect this text twice on screen once the first lesson opens.
 */
val bond = "Здравствуйте! Это первый урок."

@Composable
fun Begin(text: String, key: String) {
    Column {
        Text(text)
        Text("Код урока: $key")
    }
}

/*
 * Composable that picks what to draw for a lesson by branching on the Lessons constant.
 */
package lessons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun lesson(lesson : Lessons){
    when(lesson){
        Lessons.Hello -> {
            Begin(bond, "r26VAVdlK8")
        }
        Lessons.More -> {
            // More and End each show a fixed Text matching their title in Lessons.
            Text(text = "Продолжение")
        }
        Lessons.End -> {
            Text(text = "Завершение")
        }
    }
}

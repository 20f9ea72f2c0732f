/*
 * Shows the selected lesson through lesson(), or the help screen when no lesson is selected.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import lessons.Lessons
import lessons.lesson

internal class LessonOrHelp(
    private val lessonState: MutableState<Lessons?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        lessonState.value?.run { lesson(this) } ?: Help()
    }
}

/*
 * Starts a desktop window whose App keeps every piece of screen state in remembered holders and
 * hands those holders down, so AppSurface and LessonOrHelp read and write the same values that the
 * top bar shows and changes. The top bar sits above two panes that share the width equally.
 * Clearing lessonState from the bar affects whatever each pane draws from it.
 */
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import lessons.Chapter
import lessons.Lessons
import lessons.lesson
import ui.AppSurface
import ui.LessonOrHelp
import ui.OffsetCapture

fun main() = application { Window(::exitApplication, title = "Уроки") { App() } }

@Composable
fun App() {
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    val surfaceOffsetState = remember { mutableStateOf(Offset.Zero) }
    val lessonState = remember { mutableStateOf<Lessons?>(null) }
    val logState = rememberLazyListState()
    // Starts at -1, and the bar prints it as is, so the test expects "-1%" when a lesson has no
    // saved solution.
    val percentState = remember { mutableStateOf(-1) }
    val homeState = rememberLazyListState()
    val chapterState = remember { mutableStateOf(Chapter.Text) }
    val showLogState = remember { mutableStateOf(false) }
    val lessonOffsetState = remember { mutableStateOf(Offset.Zero) }
    Column {
        Row {
            // Setting the lesson to null is the only way back shown here.
            Button({ lessonState.value = null }) { Text("Назад") }
            Button({ showLogState.value = !showLogState.value }) { Text("Журнал") }
            Text("${percentState.value}%")
        }
        Row {
            // Both panes use weight 1f, so each gets half of the row's width.
            Box(Modifier.weight(1f)) {
                // AppSurface returns a composable that the trailing parentheses invoke. The box
                // scope is passed along with the states.
                AppSurface(sizeState, surfaceOffsetState, this, lessonState, { lesson(it) }, logState, percentState, homeState,
                    chapterState, showLogState)()
            }
            // OffsetCapture receives this pane's global position through lessonOffsetState.
            Box(Modifier.weight(1f).onGloballyPositioned(OffsetCapture(lessonOffsetState))) {
                LessonOrHelp(lessonState)()
            }
        }
    }
}

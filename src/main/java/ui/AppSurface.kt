/*
 * Draws the app's main panel, which fills its parent less 15dp of padding and writes its own size
 * and window position into shared states after each layout. It shows the selected lesson through
 * the supplied content lambda. When no lesson is selected, it shows the log if showLogState is set
 * and the chapter overview if not. Picking a lesson in either view sets lessonState, calls
 * setCurrentLesson with the lesson's ordinal, and loads that lesson's stored solution percent into
 * percentState.
 */
package ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import data.setCurrentLesson
import data.solution
import lessons.Chapter
import lessons.Lessons

internal class AppSurface(
    private val sizeState: MutableState<IntSize>,
    private val surfaceOffsetState: MutableState<Offset>,
    private val boxScope: BoxScope,
    private val lessonState: MutableState<Lessons?>,
    private val content: @Composable (Lessons) -> Unit,
    private val logState: LazyListState,
    private val percentState: MutableState<Int>,
    private val homeState: LazyListState,
    private val chapterState: MutableState<Chapter>,
    private val showLogState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            Modifier
                .fillMaxSize()
                .padding(15.dp)
                .onGloballyPositioned { coo: LayoutCoordinates ->
                    sizeState.value = coo.size
                    // Window coordinates of the surface's top-left corner.
                    surfaceOffsetState.value = coo.localToWindow(Offset.Zero)
                }
        ) {
            // The selected lesson's content, or else the log or the chapter overview
            lessonState.value?.run { content(this) } ?:
            if (showLogState.value) {
                // Reached only when lessonState is null, because content returns Unit and never
                // null.
                Log(
                    logState,
                ) { less: Lessons ->
                    lessonState.value = less
                    setCurrentLesson(less.ordinal)
                    // -1 stands for a lesson with no stored solution.
                    percentState.value = solution(less.ordinal)?.percent ?: -1
                }
            } else {
                Home(
                    homeState,
                    chapterState.value,
                ) { chap, less ->
                    chapterState.value = chap
                    lessonState.value = less
                    // Home may report a null lesson, which only switches the chapter and keeps the
                    // overview visible.
                    less?.run {
                        setCurrentLesson(ordinal)
                        percentState.value = solution(ordinal)?.percent ?: -1
                    }
                }
            }
        }
    }
}

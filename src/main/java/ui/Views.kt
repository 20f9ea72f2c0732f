/*
 * Provides the help text, the chapter and lesson list, and the history list. The lists report a
 * click through callbacks rather than changing state themselves.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import data.lessonLog
import lessons.Chapter
import lessons.Lessons

@Composable
fun Help() {
    Text("Выберите главу, затем урок. «Журнал» показывает уроки, открытые раньше, «Назад» возвращает к списку.")
}

@Composable
fun Home(state: LazyListState, chapter: Chapter, select: (Chapter, Lessons?) -> Unit) {
    LazyColumn(state = state) {
        // Every chapter title is listed, but only the chapter equal to `chapter` also lists its
        // lessons, indented by 15dp.
        Chapter.values.forEach { chap ->
            item { Text(chap.title, Modifier.clickable { select(chap, null) }) }
            if (chap == chapter) items(Lessons.values.filter { it.chapter == chap }) {
                Text(it.title, Modifier.clickable { select(chap, it) }.padding(start = 15.dp))
            }
        }
    }
}

@Composable
fun Log(state: LazyListState, select: (Lessons) -> Unit) {
    // Reads the log file again on every recomposition. Lessons.of turns each stored integer back
    // into a lesson, and a repeated entry is listed again.
    val lessons = lessonLog().map(Lessons::of)
    LazyColumn(state = state) {
        items(lessons) { Text(it.title, Modifier.clickable { select(it) }) }
    }
}

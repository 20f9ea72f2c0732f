/*
 * UI tests drive App through clicks and by writing the data files. They also check that AppSurface
 * and OffsetCapture report positions after layout.
 */
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import data.logFile
import data.solutionsFile
import lessons.Chapter
import lessons.Lessons
import lessons.bond
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import ui.AppSurface
import ui.OffsetCapture

class AppTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    @After
    fun clean() {
        logFile.delete()
        solutionsFile.delete()
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    @Test
    fun overviewAndLesson() {
        rule.setContent { App() }
        rule.onNodeWithText("Выберите главу", substring = true).assertExists()
        rule.onNodeWithText("Текст и блоки").assertExists()
        click("Прод")
        click("Завершение")
        // The title then appears twice, as the list entry and again once the lesson opens.
        rule.onAllNodesWithText("Завершение").assertCountEquals(2)
        rule.onNodeWithText("-1%").assertExists()
        click("Назад")
        // The test expects "40%" after reopening "Завершение", so it relies on that lesson's id
        // being 2.
        solutionsFile.writeText("2 40\n")
        click("Завершение")
        rule.onNodeWithText("40%").assertExists()
        click("Назад")
        // Going back must leave the chapter list in place.
        rule.onNodeWithText("Прод").assertExists()
    }

    @Test
    fun firstLesson() {
        rule.setContent { App() }
        click("Начало")
        rule.onAllNodesWithText(bond).assertCountEquals(2)
        // The lesson key must also appear twice, as a substring of longer text.
        rule.onAllNodesWithText("r26VAVdlK8", substring = true).assertCountEquals(2)
    }

    @Test
    fun log() {
        rule.setContent { App() }
        click("Начало")
        click("Назад")
        click("Прод")
        click("Продолжение")
        click("Назад")
        click("Журнал")
        // The history lists lessons opened earlier. Clicking an entry there must reopen that
        // lesson.
        rule.onNodeWithText("Продолжение").assertExists()
        click("Начало")
        rule.onAllNodesWithText(bond).assertCountEquals(2)
    }

    @Test
    fun layoutCapture() {
        val size = mutableStateOf(IntSize.Zero)
        val surfaceOffset = mutableStateOf(Offset.Zero)
        val boxOffset = mutableStateOf(Offset.Zero)
        rule.setContent {
            Box(Modifier.padding(10.dp).onGloballyPositioned(OffsetCapture(boxOffset))) {
                // Fresh unremembered states are enough here because the test only reads them after
                // layout.
                AppSurface(size, surfaceOffset, this, mutableStateOf<Lessons?>(null), {}, LazyListState(), mutableStateOf(-1),
                    LazyListState(), mutableStateOf(Chapter.Text), mutableStateOf(false))()
            }
        }
        // Padding is converted with the test's density, so the expected offsets are in pixels.
        val px = with(rule.density) { 10.dp.toPx() }
        rule.runOnIdle {
            assertNotEquals(IntSize.Zero, size.value)
            assertEquals(Offset(px, px), boxOffset.value)
            // The surface offset must come out at 2.5 times the padding on both axes.
            assertEquals(Offset(2.5f * px, 2.5f * px), surfaceOffset.value)
        }
    }
}

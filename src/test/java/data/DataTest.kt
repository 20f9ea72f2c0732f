/*
 * Checks the log and solution helpers against empty, appended and overwritten files, deleting both
 * files around each test.
 */
package data

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class DataTest {
    @Before
    @After
    fun clean() {
        logFile.delete()
        solutionsFile.delete()
    }

    @Test
    fun logAndSolutions() {
        assertEquals(emptyList<Int>(), lessonLog())
        assertNull(solution(1))
        setCurrentLesson(2)
        // Appending keeps order, so the log reads back as [2, 0].
        setCurrentLesson(0)
        assertEquals(listOf(2, 0), lessonLog())
        // Lesson 1 has two lines, and the later 80 must win over 30.
        solutionsFile.writeText("1 30\n2 50\n1 80\n")
        assertEquals(80, solution(1)?.percent)
        // A lesson with no line gives null.
        assertNull(solution(0))
    }
}

/*
 * Stores a lesson history and saved solution percents in two plain text files in the working
 * directory. Each read parses those files line by line.
 */
package data

import java.io.File

internal val logFile = File("log.txt")
internal val solutionsFile = File("solutions.txt")

class Solution(val percent: Int)

fun setCurrentLesson(lesson: Int) = logFile.appendText("$lesson\n")

/**
 * Any line that is not an integer makes toInt throw.
 */
fun lessonLog(): List<Int> = if (logFile.exists()) logFile.readLines().map { it.toInt() } else emptyList()

/**
 * The last line whose first field equals the lesson wins. With "1 30" and then "1 80", lesson 1
 * gives 80.
 */
fun solution(lesson: Int): Solution? = if (!solutionsFile.exists()) null else solutionsFile.readLines()
    .map { it.split(" ") }.lastOrNull { it[0].toInt() == lesson }?.let { Solution(it[1].toInt()) }

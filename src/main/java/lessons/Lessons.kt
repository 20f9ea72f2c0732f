/*
 * Lessons in order, each tied to its chapter and a title.
 */
package lessons

enum class Lessons(val chapter: Chapter, val title: String) {
    Hello(Chapter.Text, "Начало"),
    More(Chapter.Next, "Продолжение"),
    End(Chapter.Next, "Завершение");

    companion object {
        val values = Lessons.values().toList()
        /**
         * Reverses ordinal, e.g. of(1) is More; values outside 0..2 throw
         * ArrayIndexOutOfBoundsException.
         */
        fun of(ordinal: Int): Lessons = Lessons.values()[ordinal]
    }
}

/*
 * Chapters that lessons are grouped under, each with a title.
 */
package lessons

enum class Chapter(val title: String){
    Text("Текст и блоки"),
    Next("Прод");

    companion object{
        val values = Chapter.values().toList()
    }
}

/*
 * Holds a book's title, file path, id, current page reference and page map, and can be passed
 * between Android components as a Parcelable. formBookContentList reads the contents from bookPath
 * and flattens them into ContentEntity rows: each root entry, then the entries from its
 * subtrees(), keeping the contents order.
 */
package ua.wellarix.mobile.reader.ui.info.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.zenvovel.toc.TableOfContents

@Parcelize
data class BookEntity(
    val pageMap: HashMap<Int, Int>,
    val bookTitle: String,
    val currentPageReference: Int,
    val bookPath: String,
    val bookId: String
):Parcelable {
    fun formBookContentList():List<ContentEntity>{
        // When read returns null, the loop is skipped and an empty list is returned.
        val tableContent: TableOfContents? = TableOfContents.read(bookPath)
        val bookContentList = mutableListOf<ContentEntity>()
        if (tableContent != null) {
            tableContent.root?.forEach { tOCTree ->
                var pageNumber: Int? = tOCTree.Reference
                // An entry without a reference still gets a row, with page NON_FOUND_PAGE_NUMBER.
                if (pageNumber == null) pageNumber =
                    ContentEntity.NON_FOUND_PAGE_NUMBER
                var title: String? = tOCTree.Text
                // Only root entries can be marked open; rows from subtrees are always added with
                // false.
                val isChapterOpened = tableContent.findTreeByReference(currentPageReference) == tOCTree
                bookContentList += ContentEntity(pageNumber, title!!, isChapterOpened)
                if (tOCTree.hasChildren()) {
                    tOCTree.subtrees().forEach {
                        pageNumber = it.Reference
                        if (pageNumber == null) pageNumber = ContentEntity.NON_FOUND_PAGE_NUMBER
                        title = it?.Text

                        bookContentList += ContentEntity(pageNumber!!, title!!, false)
                    }
                }
            }
        }
        return bookContentList
    }



}

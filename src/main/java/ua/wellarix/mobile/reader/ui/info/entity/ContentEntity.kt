/*
 * One contents row with a page, a title and an open flag; NON_FOUND_PAGE_NUMBER (-1) marks a
 * missing page.
 */
package ua.wellarix.mobile.reader.ui.info.entity

data class ContentEntity(val page:Int,
                         val name:String,
                         val isCurrentlyOpened:Boolean) {
    companion object {
        const val NON_FOUND_PAGE_NUMBER = -1
    }

}

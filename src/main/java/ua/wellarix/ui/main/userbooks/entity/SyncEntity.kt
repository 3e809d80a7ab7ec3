/*
 * Sync status: a nullable last sync time plus an in-progress flag.
 */
package ua.wellarix.ui.main.userbooks.entity

data class SyncEntity(var lastSyncDate: Long?, var isInProgress: Boolean) {

    companion object {
        fun emptySync() = SyncEntity(0, false)
    }
}

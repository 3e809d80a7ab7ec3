/*
 * Names the broadcast actions and their extra keys for player control, reader settings changes,
 * purchase updates and product download progress. Each extra key is the same string as its action
 * with a suffix added, so the pair stays distinct from other actions. A sender and a receiver must
 * use the same constants to match.
 */
package ua.wellarix.mobile.domain.util

/**
 * The constants sit in the companion, so they are read as WellarixBroadcasts.NAME without an
 * instance.
 */
class WellarixBroadcasts {
    companion object {

        //Player
        const val PLAYER_CONTROL = "ua.wellarix.PlayerControl"
        const val PLAYER_CONTROLLER = "ua.wellarix.PlayerController"


        const val PLAYER_CONTROL_ACTION = "ua.wellarix.PlayerControl.Action"

        const val PLAYER_CONTROL_FILE_BOOK = "ua.wellarix.PlayerControl.FileBook"

        const val PLAYER_CONTROL_FILE_PATH = "ua.wellarix.PlayerControl.File"

        const val PLAYER_CONTROL_ACTION_DURATION = "ua.wellarix.PlayerControl.Duration"
        const val PLAYER_CONTROL_ACTION_SEEK_TO_POSITION = "ua.wellarix.PlayerControl.SeekTo.Position"

        //Reader
        const val READER_BRIGHTNESS_CHANGED = "ua.wellarix.BrightnessChangedBroadcast"

        const val READER_BRIGHTNESS_VALUE = "ua.wellarix.BrightnessChangedBroadcast.Size"


        /**
         * The volume button keys do not follow the BrightnessChangedBroadcast naming.
         */
        const val READER_VOLUME_BTN_CLICKED = "ua.wellarix.VolumeBtn.Clicked"
        const val READER_VOLUME_BTN_TYPE = "ua.wellarix.VolumeBtn.Type"


        const val READER_FONT_CHANGED = "ua.wellarix.FontChangedBroadcast"

        const val READER_FONT_ID_VALUE= "ua.wellarix.FontChangedBroadcast.Id"


        const val READER_THEME = "ua.wellarix.ReaderTheme"

        const val READER_THEME_VALUE = "ua.wellarix.ReaderTheme.Type"


        const val READER_FONT_SIZE_CHANGED = "ua.wellarix.FontSizeChangedBroadcast"

        const val READER_FONT_SIZE_VALUE = "ua.wellarix.FontSizeChangedBroadcast.Size"


        /**
         * A purchase update carries its result code and its data under separate keys.
         */
        const val PURCHASE_INFO_BROADCAST = "ua.wellarix.PurchaseInfoState.Updated"
        const val PURCHASE_INFO_RESULT_CODE = "ua.wellarix.PurchaseInfoState.Updated.ResultCode"
        const val PURCHASE_INFO_DATA = "ua.wellarix.PurchaseInfoState.Updated.Data"

        /**
         * Download progress carries the product's ID beside the progress value, so a receiver can
         * tell which product it belongs to.
         */
        const val PRODUCT_DOWNLOADING_PROGRESS_BROADCAST = "ua.wellarix.ProductDownloadingProgressBroadcast"
        const val PRODUCT_DOWNLOADING_PROGRESS_ID = "ua.wellarix.ProductDownloadingProgressBroadcast.Id"
        const val PRODUCT_DOWNLOADING_PROGRESS = "ua.wellarix.ProductDownloadingProgressBroadcast.Progress"

    }
}

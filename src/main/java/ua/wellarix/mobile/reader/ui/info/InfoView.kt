package ua.wellarix.mobile.reader.ui.info

import ua.wellarix.mobile.base.mvp.BaseMvpView

/**
 *  View contract of the info screen.
 */
interface InfoView : BaseMvpView

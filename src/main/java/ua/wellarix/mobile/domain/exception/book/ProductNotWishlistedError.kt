/*
 * Book FeatureFailure object with no data, compared by reference rather than contents.
 */
package ua.wellarix.mobile.domain.exception.book

import ua.wellarix.mobile.domain.exception.Failure

object ProductNotWishlistedError : Failure.FeatureFailure()

/*
 * Book FeatureFailure singleton carrying no data, usable directly in when branches.
 */
package ua.wellarix.mobile.domain.exception.book

import ua.wellarix.mobile.domain.exception.Failure

object ProductAlreadyWishlistedError : Failure.FeatureFailure()

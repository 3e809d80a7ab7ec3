/*
 * Declares a data-free failure value as a Failure.FeatureFailure singleton object.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object ProductPurchaseError : Failure.FeatureFailure()

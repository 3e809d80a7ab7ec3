/*
 * Singleton book FeatureFailure that, unlike GeneralError, holds no message text.
 */
package ua.wellarix.mobile.domain.exception.book

import ua.wellarix.mobile.domain.exception.Failure

object SavedBookNotFoundError : Failure.FeatureFailure()

/*
 * Book-package FeatureFailure singleton with no fields, matched by identity.
 */
package ua.wellarix.mobile.domain.exception.book

import ua.wellarix.mobile.domain.exception.Failure

object BookIdEmptyError : Failure.FeatureFailure()

/*
 * Closed failure hierarchy: singletons for connection, server and unknown errors, an open
 * FeatureFailure base, and a Throwable rebuilt on each access.
 */
package ua.wellarix.mobile.domain.exception

sealed class Failure {
    object NetworkConnection : Failure()
    object ServerError : Failure()
    object UnknownError : Failure()
    
    /** Exception helper **/
    val throwable get() = Throwable("Failure: $this")

    /** Features Failures **/
    class GeneralError(val message: String) : FeatureFailure()
    abstract class FeatureFailure : Failure() {}

}

/*
 * Base for interactors, offering a suspend signOut hook that is empty unless overridden.
 */
package ua.wellarix.mobile.domain.interactor

abstract class BaseInteractor {
  open suspend fun signOut() {
  }
}

/*
 * Maps every ProgressUpdate to a ProgressUpdateRequest with the injected mapper, returning a new
 * list of equal size and order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate

internal class ProgressesDataListMapper(
	private val mapper: (ProgressUpdate) -> ProgressUpdateRequest
) : (List<ProgressUpdate>) -> List<ProgressUpdateRequest> {

	override fun invoke(progresses: List<ProgressUpdate>): List<ProgressUpdateRequest> = progresses.map(mapper)
}

package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate

internal object ProgressDataMapper : (ProgressUpdate) -> ProgressUpdateRequest {

	/**
	 * Renames only: paragraph, element and character become pageId, elementIndex and charIndex, as
	 * in PositionDomainMapper.
	 */
	override fun invoke(progress: ProgressUpdate): ProgressUpdateRequest = progress.run {
		ProgressUpdateRequest(
			productId = productId,
			pageId = paragraph,
			elementIndex = element,
			charIndex = character,
			audio = audio,
			visibleProgress = visibleProgress,
		)
	}
}

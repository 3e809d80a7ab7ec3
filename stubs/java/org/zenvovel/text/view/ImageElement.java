// Stand-in for the reader engine's ImageElement, which the first commit lacks: an image of a paragraph (the
// plain-text model has none, so none is drawn).
package org.zenvovel.text.view;

import org.zenvovel.image.FileImage;
import org.zenvovel.image.ZLAndroidImageData;

public final class ImageElement extends Element {
	public final FileImage image;
	public final ZLAndroidImageData data;
	public final boolean isCover;

	public ImageElement(FileImage image, ZLAndroidImageData data, boolean isCover) {
		this.image = image;
		this.data = data;
		this.isCover = isCover;
	}
}

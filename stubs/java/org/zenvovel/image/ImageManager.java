// Stand-in for the reader engine's ImageManager, which the first commit lacks: image decoding. The plain-text
// model has no images, so there is never data (ParagraphCursor then places a zero-width element).
package org.zenvovel.image;

public final class ImageManager {
	private static final ImageManager INSTANCE = new ImageManager();

	public static ImageManager instance() {
		return INSTANCE;
	}

	public ZLAndroidImageData getImageData(FileImage image) {
		return null;
	}
}

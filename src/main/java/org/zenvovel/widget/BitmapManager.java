/*
 * Supplies fixed-size RGB_565 bitmaps filled by Renderer callbacks and draws them on a canvas.
 * getBitmap checks the cache by the renderer's id, else reuses a pooled bitmap or allocates one,
 * and caches it under the key the render returns. Bitmaps leaving the cache are pooled while pool
 * plus cache stay under the cache size, else freed.
 */
package org.zenvovel.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public final class BitmapManager {
	private final Queue<Bitmap> myUnusedBitmaps = new LinkedList<Bitmap>();
	private final LruCache<String,Bitmap> myBitmapCache;
	private final int myCacheSize;
	private int myWidth;
	private int myHeight;

	public BitmapManager(int cacheSize) {
		myCacheSize = cacheSize;
		myBitmapCache = new LruCache<String,Bitmap>(cacheSize) {
			@Override
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
				recycle(oldValue);
			}
		};
	}

	private void recycle(Bitmap bitmap) {
		int cacheSize = myBitmapCache.size();
		// Size counts entries: with cacheSize 3, two cached plus one pooled, a leaving bitmap is
		// freed.
		if (myUnusedBitmaps.size() + cacheSize >= myCacheSize) {
			bitmap.recycle();
		} else {
			synchronized (myUnusedBitmaps) {
				myUnusedBitmaps.add(bitmap);
			}
		}
	}

	synchronized public boolean drawBitmap(Renderer renderer, Canvas canvas, int x, int y, Paint paint) {
		Bitmap bitmap = getBitmap(renderer);
		if (bitmap == null) {
			return false;
		}
		canvas.drawBitmap(bitmap, x, y, paint);
		// Extras draw in bitmap coordinates by moving the origin to x,y; restore undoes it.
		canvas.save();
		canvas.translate(x, y);
		renderer.renderExtras(canvas);
		canvas.restore();
		return true;
	}

	synchronized public Bitmap getBitmap(Renderer renderer) {
		if (myWidth <= 0 || myHeight <= 0) {
			return null;
		}

		String key = renderer.id();
		Bitmap bitmap = (key != null) ? myBitmapCache.get(key) : null;
		if (bitmap != null) {
			return bitmap;
		}

		synchronized (myUnusedBitmaps) {
			bitmap = myUnusedBitmaps.poll();
		}
		if (bitmap == null) {
			try {
				bitmap = Bitmap.createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
			} catch (java.lang.OutOfMemoryError e) {
				// Requests collection and retries once; a second failure returns null.
				System.gc();
				System.gc();
				try {
					bitmap = Bitmap.createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
				} catch (java.lang.OutOfMemoryError e2) {
					return null;
				}
			}
		}

		// The returned key, not id(), keys the cache; null hands the bitmap back to the pool.
		key = renderer.renderContent(bitmap);
		if (key == null) {
			recycle(bitmap);
		} else {
			myBitmapCache.put(key, bitmap);
		}
		return key != null ? bitmap : null;
	}

	public void reset() {
		myBitmapCache.evictAll();
	}

	synchronized public void setDimensions(int width, int height) {
		if (myWidth != width || myHeight != height) {
			myWidth = width;
			myHeight = height;
			// Evicting first moves cached bitmaps into the pool, so the loop below frees them too,
			// since they no longer fit the new size.
			reset();
			ArrayList<Bitmap> bmps;
			synchronized (myUnusedBitmaps) {
				bmps = new ArrayList<Bitmap>(myUnusedBitmaps);
				myUnusedBitmaps.clear();
			}
			for (Bitmap b : bmps) {
				b.recycle();
			}
			bmps.clear();
			System.gc();
			System.gc();
			System.gc();
		}
	}

	public interface Renderer {
		// populate bitmap and return key for cache
		String renderContent(Bitmap bitmap);
		// return id, that identifies bitmap (may be null)
		String id();
		void renderExtras(Canvas canvas);
	}
}

// Stand-in for the reader engine's ViewUtil, which the first commit lacks: child-view lookup with a per-parent cache.
package org.zenvovel.util;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewUtil {
	private static final Map<ViewGroup, SparseArray<View>> CACHE = new WeakHashMap<>();

	/** The view found before by findView, without searching the tree. */
	public static synchronized View findCachedView(ViewGroup parent, int id) {
		final SparseArray<View> views = CACHE.get(parent);
		return views != null ? views.get(id) : null;
	}

	/** Looks the view up under parent and remembers it. */
	public static synchronized View findView(ViewGroup parent, int id) {
		View view = findCachedView(parent, id);
		if (view == null) {
			view = parent.findViewById(id);
			if (view != null) {
				SparseArray<View> views = CACHE.get(parent);
				if (views == null) {
					views = new SparseArray<>();
					CACHE.put(parent, views);
				}
				views.put(id, view);
			}
		}
		return view;
	}
}

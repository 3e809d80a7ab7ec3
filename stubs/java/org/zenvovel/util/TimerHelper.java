// Stand-in for the reader engine's TimerHelper, which the first commit lacks: periodic tasks on the main looper.
package org.zenvovel.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TimerHelper {
	private static final TimerHelper INSTANCE = new TimerHelper();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<Runnable, Runnable> tasks = new HashMap<>();

	public static TimerHelper instance() {
		return INSTANCE;
	}

	/** Runs the task every periodMs, the first time after one period. A task added twice is rescheduled. */
	public synchronized void addTimerTask(final Runnable task, final long periodMs) {
		removeTimerTask(task);
		final Runnable repeating = new Runnable() {
			@Override
			public void run() {
				synchronized (TimerHelper.this) {
					if (tasks.get(task) != this) {
						return;
					}
					handler.postDelayed(this, periodMs);
				}
				task.run();
			}
		};
		tasks.put(task, repeating);
		handler.postDelayed(repeating, periodMs);
	}

	public synchronized void removeTimerTask(Runnable task) {
		final Runnable repeating = tasks.remove(task);
		if (repeating != null) {
			handler.removeCallbacks(repeating);
		}
	}
}

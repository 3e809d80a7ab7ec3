// Stand-in for the reader engine's FBReaderIntents, which the first commit lacks: the package that serves the
// engine's providers. Here that is the app itself, which is not a premium build.
package org.zenvovel.intent;

import android.content.Context;

public final class FBReaderIntents {
	private final Context context;

	private FBReaderIntents(Context context) {
		this.context = context;
	}

	public static FBReaderIntents instance(Context context) {
		return new FBReaderIntents(context);
	}

	public String default_package() {
		return context.getPackageName();
	}

	public boolean is_premium() {
		return false;
	}
}

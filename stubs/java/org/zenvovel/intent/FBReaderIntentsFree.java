// Stand-in for the reader engine's FBReaderIntentsFree, which the first commit lacks: the free build's package,
// read only by a premium build (FBReaderIntents.is_premium() is false here).
package org.zenvovel.intent;

public final class FBReaderIntentsFree {
	public String default_package() {
		return "org.zenvovel.free";
	}
}

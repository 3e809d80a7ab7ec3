// Stand-in for the reader engine's PainterWithLog, which the first commit lacks: a painter that keeps a
// RenderingLog of what it drew (empty here: the stand-in View paints directly).
package org.zenvovel.view;

public final class PainterWithLog {
	public final RenderingLog log = new RenderingLog();
}

// Stand-in for the reader engine's TOCTree, which the first commit lacks: one entry of a table of contents,
// with its title and the paragraph of the main text it points at. Iterating a node gives its children.
package org.zenvovel.toc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TOCTree implements Iterable<TOCTree> {
	public final TOCTree Parent;
	public final String Text;
	/** Paragraph index in the main text, or null. */
	public final Integer Reference;
	private final List<TOCTree> children = new ArrayList<>();

	public TOCTree(TOCTree parent, String text, Integer reference) {
		Parent = parent;
		Text = text;
		Reference = reference;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public List<TOCTree> subtrees() {
		return Collections.unmodifiableList(children);
	}

	@Override
	public Iterator<TOCTree> iterator() {
		return subtrees().iterator();
	}
}

// Stand-in for the reader engine's Pair, which the first commit lacks: an immutable pair used as an option key.
package org.zenvovel.util;

public final class Pair<A, B> {
	public final A first;
	public final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair)) {
			return false;
		}
		final Pair<?, ?> p = (Pair<?, ?>) o;
		return ComparisonUtil.equal(first, p.first) && ComparisonUtil.equal(second, p.second);
	}

	@Override
	public int hashCode() {
		return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
	}
}

// Stand-in for the platform module com.e1c.g5rt.types: the set of types that a value, result or
// parameter may have.
package com.e1c.g5rt.types;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class G5TypeSet {

	private G5TypeSet() {
	}

	public static Set<IG5Type> typeSet(IG5Type... types) {
		return ImmutableSet.copyOf(types);
	}
}

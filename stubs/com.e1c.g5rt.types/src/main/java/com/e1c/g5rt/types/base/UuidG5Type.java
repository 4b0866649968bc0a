// Stand-in for the platform module com.e1c.g5rt.types: the Uuid type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

public final class UuidG5Type extends G5TypeSpec {

	public static final UuidG5Type INSTANCE = new UuidG5Type();

	private UuidG5Type() {
		super("Uuid");
	}
}

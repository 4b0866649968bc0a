// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: conversions between Java values and the language's values.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.base.UndefinedG5Type;

import java.math.BigDecimal;

public final class MetaUtils {

	private MetaUtils() {
	}

	/**
	 * The language's Number is a BigDecimal.
	 */
	public static BigDecimal asNum(int value) {
		return BigDecimal.valueOf(value);
	}

	/**
	 * A Number argument as an int, such as an index. A value that is no Number throws, with the
	 * argument's position as the message.
	 */
	public static int asInt(Object value, int position) {
		if (value instanceof Number number)
			return number.intValue();
		throw new IllegalArgumentException(Integer.toString(position));
	}

	public static Object nullToUndef(Object value) {
		return value == null ? UndefinedG5Type.VALUE_INSTANCE : value;
	}

	public static Object asNumUndef(Integer value) {
		return value == null ? UndefinedG5Type.VALUE_INSTANCE : asNum(value);
	}
}

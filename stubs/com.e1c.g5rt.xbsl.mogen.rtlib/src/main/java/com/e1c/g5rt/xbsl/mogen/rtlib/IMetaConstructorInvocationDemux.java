// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: creates a value by the number of its constructor.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaConstructorInvocationDemux {

	/**
	 * A type with no constructors has no number to create by.
	 */
	default Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}
}

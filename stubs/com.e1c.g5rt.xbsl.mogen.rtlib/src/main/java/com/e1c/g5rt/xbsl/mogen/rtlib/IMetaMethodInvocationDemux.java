// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: calls a method by its number.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaMethodInvocationDemux {

	/**
	 * A type with no methods has no number to call.
	 */
	default Object callMethodN(int number, Object receiver, Object[] params, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}
}

// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: reads and writes a property by its number.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaPropertyInvocationDemux {

	/**
	 * A type with no properties has no number to read.
	 */
	default Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}

	default void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}
}

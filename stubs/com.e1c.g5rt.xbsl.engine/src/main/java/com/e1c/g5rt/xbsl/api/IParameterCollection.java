// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: the parameters of a method or constructor, one slot of each array per parameter.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;

import java.util.Collection;

public interface IParameterCollection {

	Collection<? extends IG5Type>[] parameterTypes();

	/**
	 * Each parameter's English and Russian name.
	 */
	String[][] parameterNames();

	Object[] defaultValues();
}

// Stand-in for the platform module com.e1c.g5rt.appliedobjects.api: a standard library's part of the compiler's environment.
package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

public interface ICtEnvironmentPart {

	ITypesProvider getTypesProvider();

	/**
	 * The compile-time meta object of a type, or null where this part has none.
	 */
	ICompileTimeMetaObject getMetaObject(G5TypeSpec type);
}

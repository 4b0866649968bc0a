// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: a runtime property, with the number that the runtime dispatches by.
package com.e1c.g5rt.xbsl.api;

public interface IMetaProperty {

	int number();

	ICompileTimeMetaProperty property();
}

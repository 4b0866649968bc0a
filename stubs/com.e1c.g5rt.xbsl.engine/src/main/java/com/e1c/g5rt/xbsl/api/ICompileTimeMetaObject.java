// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: what the compiler knows of a type's members. A member's number is its position in its list.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;

public interface ICompileTimeMetaObject {

	G5TypeSpec owner();

	List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods();

	List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties();

	List<? extends IParameterCollection> getMetaConstructors();
}

// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: a compile-time meta object with no members of a kind that its subclass does not override.
package com.e1c.g5rt.xbsl.api;

import java.util.List;

public abstract class CompileMetaObjectBase implements ICompileTimeMetaObject {

	@Override
	public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
		return List.of();
	}

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return List.of();
	}

	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return List.of();
	}
}

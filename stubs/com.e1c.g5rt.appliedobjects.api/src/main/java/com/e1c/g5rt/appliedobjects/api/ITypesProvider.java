// Stand-in for the platform module com.e1c.g5rt.appliedobjects.api: the types that a standard library declares.
package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Collection;

public interface ITypesProvider {

	Collection<? extends G5TypeSpec> getTypes();
}

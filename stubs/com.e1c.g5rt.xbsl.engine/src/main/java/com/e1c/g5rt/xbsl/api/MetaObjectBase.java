// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: a runtime meta object. Its lists are built from the compile-time ones and numbered in their
// order.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;
import java.util.stream.IntStream;

public abstract class MetaObjectBase {

	public abstract G5TypeSpec owner();

	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return List.of();
	}

	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return List.of();
	}

	public List<? extends IMetaConstructor> getMetaConstructors() {
		return List.of();
	}

	/**
	 * Numbers the methods from first on.
	 */
	protected static List<IMetaMethod> createMethodsList(int first, List<? extends ICompileTimeMetaMethod> methods) {
		return IntStream.range(0, methods.size())
			.<IMetaMethod>mapToObj(i -> new Method(first + i, methods.get(i)))
			.toList();
	}

	protected static List<IMetaProperty> createPropertiesList(ICompileTimeMetaObject metaObject) {
		List<? extends ICompileTimeMetaProperty> properties = metaObject.getPermanentMetaProperties();
		return IntStream.range(0, properties.size())
			.<IMetaProperty>mapToObj(i -> new Property(i, properties.get(i)))
			.toList();
	}

	protected static List<IMetaConstructor> createConstructorList(ICompileTimeMetaObject metaObject) {
		List<? extends IParameterCollection> ctors = metaObject.getMetaConstructors();
		return IntStream.range(0, ctors.size())
			.<IMetaConstructor>mapToObj(i -> new Constructor(i, ctors.get(i)))
			.toList();
	}

	private record Method(int number, ICompileTimeMetaMethod method) implements IMetaMethod {
	}

	private record Property(int number, ICompileTimeMetaProperty property) implements IMetaProperty {
	}

	private record Constructor(int number, IParameterCollection parameters) implements IMetaConstructor {
	}
}

/*
 * Connects the script-visible XML writer options to the Java code behind
 * IXmlWriterOptionsBslInterface at run time. Property reads, property writes and object creation
 * arrive as numbered calls, and each switch forwards the numbered call to impl together with the
 * receiver. An unknown number throws IllegalStateException carrying that number. The numbers
 * follow the order of the declarations in XmlWriterOptionsCtMetaObject.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class XmlWriterOptionsRtMetaObject extends MetaObjectBase
		implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {
	/**
	 * The property and constructor lists are built from the compile-time singleton's declarations.
	 */
	public XmlWriterOptionsRtMetaObject(IXmlWriterOptionsBslInterface impl) {
		this.impl = impl;
		properties = createPropertiesList(XmlWriterOptionsCtMetaObject.INSTANCE);
		ctors = createConstructorList(XmlWriterOptionsCtMetaObject.INSTANCE);
	}

	@Override
	public G5TypeSpec owner() {
		return XmlWriterOptionsCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	@Override
	public Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
		// number is the position in XmlWriterOptionsCtMetaObject's property list: 0 for AddIndents
		// and 1 for AllowEmptyNodes.
		switch (number) {
		case 0: // ИспользоватьОтступы
			return impl.getAddIndents(receiver);
		case 1: // РазрешитьПустыеЭлементы
			return impl.getAllowEmptyNodes(receiver);
		default:
			throw new IllegalStateException(Integer.toString(number));
		}

	}

	@Override
	public void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
		switch (number) {
		case 0: // ИспользоватьОтступы
			// The cast rejects a non-Boolean value with ClassCastException, while a null value
			// passes the cast and fails with NullPointerException when unboxed for the setter.
			impl.setAddIndents(receiver, (Boolean) value);
			return;
		case 1: // РазрешитьПустыеЭлементы
			// Uses the same cast as case 0, so a null or non-Boolean value fails here as well.
			impl.setAllowEmptyNodes(receiver, (Boolean) value);
			return;
		default:
			throw new IllegalStateException(Integer.toString(number));
		}
	}

	private final List<IMetaProperty> properties;

	@Override
	public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
		// Only constructor 0 exists, and params is not read because that constructor is declared
		// without parameters.
		switch (number) {
		case 0:
			return impl.constructor();
		default:
			throw new IllegalStateException(Integer.toString(number));
		}
	}

	@Override
	public List<? extends IMetaConstructor> getMetaConstructors() {
		return ctors;
	}

	private final List<IMetaConstructor> ctors;

	private final IXmlWriterOptionsBslInterface impl;
}

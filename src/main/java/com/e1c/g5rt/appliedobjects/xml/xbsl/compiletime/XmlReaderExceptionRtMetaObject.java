/*
 * Serves at run time the two exception properties declared by XmlReaderExceptionCtMetaObject,
 * taking each value from the supplied impl for the receiver. Reads go by property number; writes
 * are refused.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.List;

@SuppressWarnings({ "java:S116", "java:S1192", "java:S6548" })
public final class XmlReaderExceptionRtMetaObject extends MetaObjectBase implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaProperty> properties;

	private final IXmlReaderExceptionBslInterface impl;

	public XmlReaderExceptionRtMetaObject(IXmlReaderExceptionBslInterface impl) {
		super();
		this.impl = impl;
		// Derives the runtime properties from the compile-time descriptor, so both sides share one
		// list and its order.
		this.properties = createPropertiesList(XmlReaderExceptionCtMetaObject.INSTANCE);
	}

	public G5TypeSpec owner() {
		return XmlReaderExceptionCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	// Case 0 gives the line and case 1 the column, matching the descriptor's order; any other
	// number, say 2, throws IllegalStateException("2"). Each value goes through
	// MetaUtils.asNumUndef, in line with the Number-or-Undefined type declared.
	public Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
		switch (number) {
			case 0: return MetaUtils.asNumUndef(impl.getXmlLineNumber(receiver));
			case 1: return MetaUtils.asNumUndef(impl.getXmlColumnNumber(receiver));
			default: throw new IllegalStateException(Integer.toString(number));
		}
	}

	// Both properties are declared with isWritable false, so every number ends in
	// IllegalStateException carrying that number.
	public void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}

}

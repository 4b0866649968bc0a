/*
 * Dispatches runtime access to the XML reader options type by index, forwarding to an
 * implementation object supplied at construction. Each numbered case calls the matching getter,
 * setter or constructor on impl with the receiver. Numbers outside the listed cases throw
 * IllegalStateException carrying the number; for example, 3 gives the message "3".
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

public final class XmlReaderOptionsRtMetaObject extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

    private final List<IMetaProperty> properties;
	private final List<IMetaConstructor> ctors;
	private final IXmlReaderOptionsBslInterface impl;

    /**
     * Both metadata lists come from the compile-time singleton. The switch numbers below therefore
     * follow its declaration order: 0 whitespace in values, 1 whitespace nodes, 2 entity
     * references.
     */
    public XmlReaderOptionsRtMetaObject(IXmlReaderOptionsBslInterface impl){
		this.impl = impl;
		this.properties = createPropertiesList(XmlReaderOptionsCtMetaObject.INSTANCE);
		this.ctors = createConstructorList(XmlReaderOptionsCtMetaObject.INSTANCE);
	}

	 public G5TypeSpec owner() {
		return XmlReaderOptionsCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	public Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return impl.getIgnoreWhitespacesInValues(receiver);
            case 1:
                return impl.getIgnoreWhitespaceNodes(receiver);
            case 2:
                return impl.getReplaceEntityReferences(receiver);
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
	}

	/**
	 * The value is cast to Boolean before forwarding. A value of another class fails with
	 * ClassCastException, while null passes the cast and reaches impl unchanged.
	 */
	public void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                impl.setIgnoreWhitespacesInValues(receiver, (Boolean)value);
				break;
            case 1:
                impl.setIgnoreWhitespaceNodes(receiver, (Boolean)value);
				break;
            case 2:
                impl.setReplaceEntityReferences(receiver, (Boolean)value);
				break;
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
	}

	/**
	 * The type and params arguments are not consulted. Only constructor number 0 exists, matching
	 * the single entry in the compile-time list.
	 */
	public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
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
}

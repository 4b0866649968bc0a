/*
 * Routes runtime calls on the XML reader type to an implementation object, choosing the target by
 * the index of a method, property or constructor. All metadata comes from the compile-time
 * XmlReader meta object, whose entry order the numbered cases must follow. Properties can be read
 * but not set here, and unknown numbers throw IllegalStateException with the number as its
 * message.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.List;

public final class XmlReaderRtMetaObject extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

    private final List<IMetaMethod> methods;
	private final List<IMetaProperty> properties;
	private final List<IMetaConstructor> ctors;
	private final IXmlReaderBslInterface impl;

    public XmlReaderRtMetaObject(IXmlReaderBslInterface impl){
		this.impl = impl;
		// Methods come from the compile-time object's permanent method list, while properties and
		// constructors are derived from the object itself. All three lists stay fixed for the life
		// of this instance.
		this.methods = createMethodsList(0, XmlReaderCtMetaObject.INSTANCE.getPermanentMetaMethods());
		this.properties = createPropertiesList(XmlReaderCtMetaObject.INSTANCE);
		this.ctors = createConstructorList(XmlReaderCtMetaObject.INSTANCE);
	}

	 public G5TypeSpec owner() {
		return XmlReaderCtMetaObject.OWNER;
	}

	@Override
	 public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	/**
	 * Parameters are read by position with no length check. Cases 2 and 13 need two elements and
	 * cases 8 to 12, 15 and 16 need one; a shorter array raises ArrayIndexOutOfBoundsException.
	 */
	public Object callMethodN(int number, Object receiver, Object[] params, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return impl.next(receiver);
            case 1:
                return impl.skip(receiver);
            case 2:
                // The first parameter is cast to String, so a non-String value fails with
                // ClassCastException. The second parameter is passed through unconverted, the same
                // as in case 13.
                return impl.nextTo(receiver, (String) params[0], params[1]);
            case 3:
                return impl.readContentAsBoolean(receiver);
            case 4:
                return impl.readContentAsNumber(receiver);
            case 5:
                return impl.readContentAsUuid(receiver);
            case 6:
                return impl.isEmptyElement(receiver);
            case 7:
                // Counts from impl go through MetaUtils.asNum before being returned, as does the
                // namespace declaration count in case 14.
                return MetaUtils.asNum(impl.attributeCount(receiver));
            case 8:
                // Index arguments in cases 8 to 12, 15 and 16 go through MetaUtils.asInt with 0 as
                // its second argument instead of being cast.
                return impl.attributeLocalName(receiver, MetaUtils.asInt(params[0], 0));
            case 9:
                return impl.attributeName(receiver, MetaUtils.asInt(params[0], 0));
            case 10:
                return impl.attributeNamespace(receiver, MetaUtils.asInt(params[0], 0));
            case 11:
                return impl.attributePrefix(receiver, MetaUtils.asInt(params[0], 0));
            case 12:
                return impl.attributeValueByIndex(receiver, MetaUtils.asInt(params[0], 0));
            case 13:
                // Only this case passes its result through MetaUtils.nullToUndef; every other case
                // returns impl's value as it comes.
                return MetaUtils.nullToUndef(impl.attributeValue(receiver, (String) params[0], params[1]));
            case 14:
                return MetaUtils.asNum(impl.namespaceDeclarationCount(receiver));
            case 15:
                return impl.namespaceDeclarationPrefix(receiver, MetaUtils.asInt(params[0], 0));
            case 16:
            	return impl.namespaceDeclaration(receiver, MetaUtils.asInt(params[0], 0));
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	public Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return impl.getName(receiver);
            case 1:
                return impl.getLocalName(receiver);
            case 2:
                return impl.getValue(receiver);
            case 3:
                return impl.getNodeKind(receiver);
            case 4:
                return impl.getPrefix(receiver);
            case 5:
                return impl.getNamespace(receiver);
            case 6:
                return impl.getHasValue(receiver);
            case 7:
                return impl.getHasName(receiver);
            case 8:
                return impl.getStandalone(receiver);
            case 9:
                return impl.getXmlVersion(receiver);
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
	}

	/**
	 * Properties are read-only through this dispatcher. Any number, including the valid ones 0 to
	 * 9, throws; for example, setting property 4 gives the message "4".
	 */
	public void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
		throw new IllegalStateException(Integer.toString(number));
	}

	/**
	 * Constructor 0 takes a String and one further value. Constructor 1 casts its third parameter
	 * to String, so a non-String there fails with ClassCastException. The type argument is
	 * ignored.
	 */
	public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return impl.constructorString((String) params[0], params[1]);
            case 1:
                return impl.constructorStream(params[0], params[1], (String) params[2]);
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
	}

	@Override
	public List<? extends IMetaConstructor> getMetaConstructors() {
		return ctors;
	}
}

/*
 * Routes script calls on the XML writer to IXmlWriterBslInterface at run time. The method and
 * constructor lists come from XmlWriterCtMetaObject.INSTANCE. callMethodN maps each position in
 * that method list to one impl call, passes the receiver first and casts String parameters.
 * Parameters that may hold Undefined, or Skipped for the constructor's options, are passed on
 * uncast as Object. An unknown number throws IllegalStateException with the number as its message.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class XmlWriterRtMetaObject extends MetaObjectBase
		implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {
	public XmlWriterRtMetaObject(IXmlWriterBslInterface impl) {
		this.impl = impl;
		methods = createMethodsList(0, XmlWriterCtMetaObject.INSTANCE.getPermanentMetaMethods());
		ctors = createConstructorList(XmlWriterCtMetaObject.INSTANCE);
	}

	@Override
	public G5TypeSpec owner() {
		return XmlWriterCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	@Override
	public Object callMethodN(int number, Object receiver, Object[] params, IBslProcess bslProcess) {
		switch (number) {
		case 0: // ЗаписатьАтрибут
			// params[2] is Namespace, declared as String or Undefined, so it stays an Object. A
			// non-String value in params[0] or params[1] fails the cast with ClassCastException.
			return impl.writeAttribute(receiver, (String) params[0], (String) params[1], params[2]);
		case 1: // ЗаписатьБезОбработки
			return impl.writeRaw(receiver, (String) params[0]);
		case 2: // ЗаписатьИнструкциюОбработки
			return impl.writeProcessingInstruction(receiver, (String) params[0], (String) params[1]);
		case 3: // ЗаписатьКомментарий
			return impl.writeComment(receiver, (String) params[0]);
		case 4: // ЗаписатьНачалоЭлемента
			return impl.writeStartElement(receiver, (String) params[0], params[1]);
		case 5: // ЗаписатьКонецЭлемента
			return impl.writeEndElement(receiver);
		case 6: // ЗаписатьНачалоДокумента
			return impl.writeStartDocument(receiver);
		case 7: // ЗаписатьСекциюCData
			return impl.writeCDataSection(receiver, (String) params[0]);
		case 8: // ЗаписатьСоответствиеПространстваИмен
			return impl.writeNamespaceMapping(receiver, (String) params[0], (String) params[1]);
		case 9: // ЗаписатьСсылкуНаСущность
			return impl.writeEntityReference(receiver, (String) params[0]);
		case 10: // ЗаписатьТекст
			return impl.writeText(receiver, (String) params[0]);
		case 11: // ЗаписатьКонецДокумента
			// impl's call supplies no result, and null is returned, in line with the declaration
			// of WriteEndDocument, which has no result type.
			impl.writeEndDocument(receiver);
			return null;
		case 12: // ЗаписатьТипДокумента
			// The arguments are reordered. The declared order is Name, InternalSubset, SystemId,
			// PublicId, so impl receives the name, then PublicId (params[3]), then SystemId
			// (params[2]), then InternalSubset (params[1]).
			return impl.writeDocumentType(receiver, (String) params[0], params[3], params[2], params[1]);
		default:
			throw new IllegalStateException(Integer.toString(number));
		}
	}

	@Override
	public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
		switch (number) {
		case 0:
			// params[1] may be Skipped.INSTANCE, its declared default, so it is passed uncast.
			// params[2] is Encoding, which defaults to "UTF-8".
			return impl.constructor(params[0], params[1], (String) params[2]);
		default:
			throw new IllegalStateException(Integer.toString(number));
		}
	}

	private final List<IMetaMethod> methods;

	@Override
	public List<? extends IMetaConstructor> getMetaConstructors() {
		return ctors;
	}

	private final List<IMetaConstructor> ctors;

	private final IXmlWriterBslInterface impl;
}

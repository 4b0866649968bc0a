/*
 * Describes to the compiler the script-visible XML writer type: its thirteen methods and its
 * single constructor, each under an English and a Russian name. The static INSTANCE builds both
 * lists once through createMethodsList and createConstructorList, and XmlWriterRtMetaObject builds
 * its runtime entries from them. The callMethodN switch there numbers its cases in the same order
 * as the entries here, so a method's position in the list serves as its call number. Every method
 * except WriteEndDocument declares the writer type as its result.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.stream.common.WritableStreamType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class XmlWriterCtMetaObject extends CompileMetaObjectBase {

	/**
	 * Private, so INSTANCE below is the only object of this class.
	 */
	private XmlWriterCtMetaObject() {
	}

	/**
	 * OWNER must stay declared above INSTANCE. Constructing INSTANCE runs the instance field
	 * initializers that call createMethodsList and createConstructorList, and both read OWNER.
	 * Static fields are assigned in textual order, so with the two swapped those methods would see
	 * null.
	 */
	public static final G5TypeSpec OWNER = XmlWriterType.INSTANCE;

	public static final XmlWriterCtMetaObject INSTANCE = new XmlWriterCtMetaObject();

	/**
	 * Each meth call passes the owner, the bilingual name, a null and the result type set, then
	 * parallel arrays in which index i of the type sets, the name pairs, the defaults and the sets
	 * all describe parameter i. All arrays of one entry have the same length. Entries without
	 * parameters, WriteEndElement and WriteStartDocument, use the shorter form that passes only an
	 * empty set after the result type. WriteEndDocument also leaves out the result type.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		// A parameter whose type set also admits Undefined has UndefinedG5Type.VALUE_INSTANCE as
		// its default. These are Namespace in WriteAttribute and WriteStartElement and the last
		// three parameters of WriteDocumentType; every other parameter has null in the defaults
		// array. The expected size of 13 matches the thirteen add calls, and their order fixes the
		// numbers 0 to 12 used by the runtime switch.
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(13)
				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteAttribute", "ЗаписатьАтрибут"),
						null, G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE)
						}, new String[][] { { "Name", "Имя" }, { "Value", "Значение" },
						{ "Namespace", "ПространствоИмен" } },
						new Object[] { null, null, UndefinedG5Type.VALUE_INSTANCE },
						new Set[] { Collections.emptySet(), Collections.emptySet(), Collections.emptySet() },
						Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteRaw", "ЗаписатьБезОбработки"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Value", "Значение" } }, new Object[] { null },
						new Set[] { Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER,
						Term.term("WriteProcessingInstruction", "ЗаписатьИнструкциюОбработки"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Target", "АдресИнструкции" }, { "Data", "Данные" } },
						new Object[] { null, null },
						new Set[] { Collections.emptySet(), Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteComment", "ЗаписатьКомментарий"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Comment", "Комментарий" } }, new Object[] { null },
						new Set[] { Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteStartElement", "ЗаписатьНачалоЭлемента"),
						null, G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE)
						}, new String[][] { { "Name", "Имя" }, { "Namespace", "ПространствоИмен" } },
						new Object[] { null, UndefinedG5Type.VALUE_INSTANCE },
						new Set[] { Collections.emptySet(), Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteEndElement", "ЗаписатьКонецЭлемента"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteStartDocument", "ЗаписатьНачалоДокумента"),
						null, G5TypeSet.typeSet(XmlWriterType.INSTANCE), Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteCDataSection", "ЗаписатьСекциюCData"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Data", "Данные" } }, new Object[] { null },
						new Set[] { Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER,
						Term.term("WriteNamespaceMapping", "ЗаписатьСоответствиеПространстваИмен"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Prefix", "Префикс" }, { "Namespace", "ПространствоИмен" } },
						new Object[] { null, null },
						new Set[] { Collections.emptySet(), Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER,
						Term.term("WriteEntityReference", "ЗаписатьСсылкуНаСущность"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "ReferenceName", "ИмяСсылки" } }, new Object[] { null },
						new Set[] { Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteText", "ЗаписатьТекст"), null,
						G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE)
						}, new String[][] { { "Text", "Текст" } }, new Object[] { null },
						new Set[] { Collections.emptySet() }, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteEndDocument", "ЗаписатьКонецДокумента"),
						null, Collections.emptySet()))

				.add(CompileTimeMetaMethods.meth(OWNER, Term.term("WriteDocumentType", "ЗаписатьТипДокумента"),
						null, G5TypeSet.typeSet(XmlWriterType.INSTANCE), new Collection[] {
						G5TypeSet.typeSet(StringG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE)
						}, new String[][] { { "Name", "Имя" }, { "InternalSubset", "ВнутреннееПодмножество" },
						{ "SystemId", "SystemId" }, { "PublicId", "PublicId" } },
						new Object[] { null, UndefinedG5Type.VALUE_INSTANCE, UndefinedG5Type.VALUE_INSTANCE,
						UndefinedG5Type.VALUE_INSTANCE },
						new Set[] { Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
						Collections.emptySet() }, Collections.emptySet()))

				.build();
	}

	/**
	 * Returns the same immutable list on every call, so all callers share one instance that
	 * ImmutableList does not let them modify.
	 */
	@Override
	public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	@Override
	public G5TypeSpec owner() {
		return OWNER;
	}

	/**
	 * Built once, when INSTANCE is constructed.
	 */
	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return ctors;
	}

	/**
	 * Declares one constructor with the parameters Stream, Options and Encoding. Options defaults
	 * to Skipped.INSTANCE rather than to null or Undefined, and Encoding defaults to the string
	 * "UTF-8". XmlWriterRtMetaObject.create receives these as params[1] and params[2].
	 */
	private static List<CompileTimeMetaConstructor> createConstructorList() {
		return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(1)
				.add(CompileTimeMetaConstructor.ctor(OWNER, new Collection[] {
						G5TypeSet.typeSet(WritableStreamType.INSTANCE),
						G5TypeSet.typeSet(XmlWriterOptionsType.INSTANCE),
						G5TypeSet.typeSet(StringG5Type.INSTANCE) },
						new String[][] { { "Stream", "Поток" }, { "Options", "Настройки" },
						{ "Encoding", "Кодировка" } },
						new Object[] { null, Skipped.INSTANCE, "UTF-8" },
						new Set[] { Collections.emptySet(), Collections.emptySet(), Collections.emptySet() },
						Collections.emptySet()))
				.build();
	}

	private final List<CompileTimeMetaConstructor> ctors = createConstructorList();
}

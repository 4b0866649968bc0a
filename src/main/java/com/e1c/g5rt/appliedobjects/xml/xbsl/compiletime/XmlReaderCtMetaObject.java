/*
 * Declares to the compiler what scripts can use on the XML reader type: 17 methods, 10 read-only
 * properties and 2 constructors, each tied to XmlReaderType through OWNER and named in both
 * English and Russian. Three static factories fill immutable lists while the single INSTANCE is
 * built, and the overriding getters return those same lists on every call. Each entry is metadata
 * only: a bilingual name, the type set it yields and, where it takes arguments, parallel arrays
 * with one slot per parameter.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import static com.e1c.g5rt.types.G5TypeSet.typeSet;
import static com.e1c.g5rt.utils.common.Term.term;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor.ctor;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods.meth;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty.prop;
import static java.util.Collections.emptySet;

import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlNodeKindType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.base.UuidG5Type;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;
import java.util.Set;

@SuppressWarnings({ "java:S116", "java:S1192", "java:S6548" })
public final class XmlReaderCtMetaObject extends CompileMetaObjectBase {

	// Private, so INSTANCE is the only object; the field initializers for methods, properties and
	// ctors run here after super(), which means each list is built exactly once.
	private XmlReaderCtMetaObject() {
		super();
	}

	// Must stay declared above INSTANCE: static fields initialize in text order, and building
	// INSTANCE runs the list factories that read OWNER, so moving it below would hand them null.
	public static final G5TypeSpec OWNER = XmlReaderType.INSTANCE;

	public static final XmlReaderCtMetaObject INSTANCE = new XmlReaderCtMetaObject();

	// Filled during construction and handed out unchanged by getPermanentMetaMethods.
	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	// Each meth call takes OWNER, the English/Russian name, a null slot, the return type set and a
	// trailing empty set; methods with arguments add four arrays indexed by parameter position:
	// accepted types, name pairs, defaults and per-parameter sets. In NextTo and AttributeValue,
	// Name (String) has null in the defaults array while Namespace (String or Undefined) has
	// UndefinedG5Type.VALUE_INSTANCE. Every Index parameter accepts only Number.
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		// The capacity hint of 17 equals the entries added, Next through NamespaceDeclaration;
		// AttributeValue is the only one whose return set also allows Undefined.
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(17)
			.add(meth(OWNER, term("Next", "Следующий"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("Skip", "Пропустить"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("NextTo", "СледующийДо"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				new Collection[]{
					typeSet(StringG5Type.INSTANCE),
					typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				},
				new String[][]{
					{"Name", "Имя"}, {"Namespace", "ПространствоИмен"},
				},
				new Object[]{
					null, UndefinedG5Type.VALUE_INSTANCE,
				},
				new Set[]{
					emptySet(), emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("ReadContentAsBoolean", "ПрочитатьСодержимоеКакБулево"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("ReadContentAsNumber", "ПрочитатьСодержимоеКакЧисло"),
				null,
				typeSet(NumberG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("ReadContentAsUuid", "ПрочитатьСодержимоеКакУуид"),
				null,
				typeSet(UuidG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("IsEmptyElement", "ЭтоПустойЭлемент"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("AttributeCount", "КоличествоАтрибутов"),
				null,
				typeSet(NumberG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("AttributeLocalName", "ЛокальноеИмяАтрибута"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("AttributeName", "ИмяАтрибута"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("AttributeNamespace", "ПространствоИменАтрибута"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("AttributePrefix", "ПрефиксАтрибута"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("AttributeValueByIndex", "ЗначениеАтрибутаПоИндексу"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("AttributeValue", "ЗначениеАтрибута"),
				null,
				typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				new Collection[]{
					typeSet(StringG5Type.INSTANCE),
					typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				},
				new String[][]{
					{"Name", "Имя"}, {"Namespace", "ПространствоИмен"},
				},
				new Object[]{
					null, UndefinedG5Type.VALUE_INSTANCE,
				},
				new Set[]{
					emptySet(), emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("NamespaceDeclarationCount", "КоличествоОбъявленийПространствИмен"),
				null,
				typeSet(NumberG5Type.INSTANCE),
				emptySet()))
			.add(meth(OWNER, term("NamespaceDeclarationPrefix", "ПрефиксОбъявленияПространстваИмен"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.add(meth(OWNER, term("NamespaceDeclaration", "ОбъявлениеПространстваИмен"),
				null,
				typeSet(StringG5Type.INSTANCE),
				new Collection[]{
					typeSet(NumberG5Type.INSTANCE),
				},
				new String[][]{
					{"Index", "Индекс"},
				},
				new Object[]{
					null,
				},
				new Set[]{
					emptySet(),
				},
				emptySet()))
			.build();
	}

	// Returns the shared immutable list built at construction, so callers cannot add or remove
	// methods.
	@Override
	public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	// Built once during construction, like methods, and returned as is by
	// getPermanentMetaProperties.
	private final List<ICompileTimeMetaProperty> properties = createPropertiesList();

	// Every property is created with isWritable false, so scripts can read but not assign any of
	// them; NodeKind and XmlVersion may also yield Undefined, the rest only their single type.
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		// The capacity hint of 10 matches the entries from Name to XmlVersion.
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(10)
			.add(prop(OWNER, term("Name", "Имя"),
				null,
				typeSet(StringG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("LocalName", "ЛокальноеИмя"),
				null,
				typeSet(StringG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("Value", "Значение"),
				null,
				typeSet(StringG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("NodeKind", "ВидУзла"),
				null,
				typeSet(XmlNodeKindType.INSTANCE, UndefinedG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("Prefix", "Префикс"),
				null,
				typeSet(StringG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("Namespace", "ПространствоИмен"),
				null,
				typeSet(StringG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("HasValue", "ИмеетЗначение"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("HasName", "ИмеетИмя"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("Standalone", "Автономный"),
				null,
				typeSet(BooleanG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("XmlVersion", "ВерсияXml"),
				null,
				typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.build();
	}

	// Returns the same immutable property list on every call.
	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	// Same value passed as the first argument to every meth, prop and ctor call in this class.
	public G5TypeSpec owner() {
		return OWNER;
	}

	// The two constructor signatures are told apart by the type of Source.
	private final List<CompileTimeMetaConstructor> ctors = createConstructorList();

	// The first signature takes Source as String plus Options; the second takes a ReadableStream
	// Source, Options and Encoding. In both, Source has null in the defaults array and Options has
	// Skipped.INSTANCE; the stream form also gives Encoding the string UTF-8.
	private static List<CompileTimeMetaConstructor> createConstructorList() {
		// The capacity hint of 2 matches the two signatures added.
		return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(2)
			.add(ctor(OWNER,
				new Collection[]{
					typeSet(StringG5Type.INSTANCE),
					typeSet(XmlReaderOptionsType.INSTANCE),
				},
				new String[][]{
					{"Source", "Источник"}, {"Options", "Настройки"},
				},
				new Object[]{
					null, Skipped.INSTANCE,
				},
				new Set[]{
					emptySet(), emptySet(),
				},
				emptySet()))
			.add(ctor(OWNER,
				new Collection[]{
					typeSet(ReadableStreamType.INSTANCE),
					typeSet(XmlReaderOptionsType.INSTANCE),
					typeSet(StringG5Type.INSTANCE),
				},
				new String[][]{
					{"Source", "Источник"}, {"Options", "Настройки"}, {"Encoding", "Кодировка"},
				},
				new Object[]{
					null, Skipped.INSTANCE, "UTF-8",
				},
				new Set[]{
					emptySet(), emptySet(), emptySet(),
				},
				emptySet()))
			.build();
	}

	// Exposes the constructor list built once in ctors.
	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return ctors;
	}

}

/*
 * Checks what XmlCtEnvironmentPart tells the compiler about the XML types, using the same entry
 * points the compiler uses. The checks cover which provided types have meta objects, member
 * counts, lookup by either language's name, and return and property types. They also cover
 * writability, and each parameter's types, name pair and default. In the defaults a null marks a
 * required parameter, while Undefined, Skipped or a literal marks an optional one. The helpers
 * fetch members by name and compare whole parameter collections, so each test states a member's
 * full signature at once.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.appliedobjects.stream.common.WritableStreamType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlNodeKindType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderBslExceptionType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterType;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.api.XmlCtEnvironmentPart;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.Skipped;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The compile-time jobs, reached as the compiler reaches them: from XmlCtEnvironmentPart.
 */
class XmlCtEnvironmentPartTest {

	/**
	 * Returns null for a type the part describes no meta object for; the helpers below would then
	 * throw NullPointerException.
	 */
	static ICompileTimeMetaObject metaObject(G5TypeSpec type) {
		return XmlCtEnvironmentPart.INSTANCE.getMetaObject(type);
	}

	// The compiler finds a member by either of its names.
	static ICompileTimeMetaMethod method(G5TypeSpec type, String name) {
		// The first match is returned, and an unknown name fails with NoSuchElementException.
		return metaObject(type).getPermanentMetaMethods().stream()
			.filter(method -> method.name().matches(name)).findFirst().orElseThrow();
	}

	static ICompileTimeMetaProperty property(G5TypeSpec type, String name) {
		return metaObject(type).getPermanentMetaProperties().stream()
			.filter(property -> property.name().matches(name)).findFirst().orElseThrow();
	}

	/**
	 * Types are compared as an ordered list of sets, and names as an array of two-name pairs.
	 * Defaults go in as varargs, so a single null needs a cast to stay one element.
	 */
	private static void assertParameters(IParameterCollection parameters, List<Set<?>> types, String[][] names,
			Object... defaults) {
		assertEquals(types, List.of(parameters.parameterTypes()));
		assertArrayEquals(names, parameters.parameterNames());
		assertArrayEquals(defaults, parameters.defaultValues());
	}

	/**
	 * Names are compared in declaration order by their English form. Every property of the type
	 * must share the same type set and writability.
	 */
	private static void assertProperties(G5TypeSpec type, Set<?> types, boolean writable, String... names) {
		List<? extends ICompileTimeMetaProperty> properties = metaObject(type).getPermanentMetaProperties();
		assertEquals(List.of(names), properties.stream().map(property -> property.name().english()).toList());
		for (ICompileTimeMetaProperty property : properties) {
			assertEquals(types, property.types());
			assertEquals(writable, property.isWritable());
		}
	}

	@Test
	void everyProviderTypeButNodeKindHasItsMetaObject() {
		var types = XmlCtEnvironmentPart.INSTANCE.getTypesProvider().getTypes();
		// Six types are provided; XmlNodeKind is the one with no meta object, and each other meta
		// object is owned by its own type.
		assertEquals(6, types.size());
		for (G5TypeSpec type : types)
			if (type == XmlNodeKindType.INSTANCE)
				assertNull(metaObject(type));
			else
				assertSame(type, metaObject(type).owner());
	}

	@Test
	void xmlReaderDescribesItsMethodsPropertiesAndConstructors() {
		ICompileTimeMetaObject reader = metaObject(XmlReaderType.INSTANCE);
		assertEquals(17, reader.getPermanentMetaMethods().size());
		// Looking a method up by each of its names gives the very same object.
		assertSame(method(XmlReaderType.INSTANCE, "NextTo"), method(XmlReaderType.INSTANCE, "СледующийДо"));
		assertEquals(Set.of(BooleanG5Type.INSTANCE), method(XmlReaderType.INSTANCE, "NextTo").returnTypes());
		// NextTo and AttributeValue share one signature: a required Name and an optional Namespace
		// that defaults to Undefined.
		for (String name : List.of("NextTo", "AttributeValue"))
			assertParameters(method(XmlReaderType.INSTANCE, name),
				List.of(Set.of(StringG5Type.INSTANCE), Set.of(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE)),
				new String[][] { { "Name", "Имя" }, { "Namespace", "ПространствоИмен" } },
				null, UndefinedG5Type.VALUE_INSTANCE);
		assertEquals(Set.of(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
			method(XmlReaderType.INSTANCE, "ЗначениеАтрибута").returnTypes());
		// The cast keeps the varargs a one-element array {null}, meaning a required Index, rather
		// than a null array.
		assertParameters(method(XmlReaderType.INSTANCE, "AttributeName"), List.of(Set.of(NumberG5Type.INSTANCE)),
			new String[][] { { "Index", "Индекс" } }, (Object) null);

		assertEquals(10, reader.getPermanentMetaProperties().size());
		// None of the reader's 10 properties can be set from a script.
		assertTrue(reader.getPermanentMetaProperties().stream().noneMatch(ICompileTimeMetaProperty::isWritable));
		// The node-kind property, named here in its other language, may also yield Undefined.
		assertEquals(Set.of(XmlNodeKindType.INSTANCE, UndefinedG5Type.INSTANCE),
			property(XmlReaderType.INSTANCE, "ВидУзла").types());

		List<? extends IParameterCollection> ctors = reader.getMetaConstructors();
		assertEquals(2, ctors.size());
		// Two constructors: a string source, or a readable stream with an encoding that defaults
		// to "UTF-8". In both, Options defaults to Skipped.
		assertParameters(ctors.get(0), List.of(Set.of(StringG5Type.INSTANCE), Set.of(XmlReaderOptionsType.INSTANCE)),
			new String[][] { { "Source", "Источник" }, { "Options", "Настройки" } }, null, Skipped.INSTANCE);
		assertParameters(ctors.get(1),
			List.of(Set.of(ReadableStreamType.INSTANCE), Set.of(XmlReaderOptionsType.INSTANCE),
				Set.of(StringG5Type.INSTANCE)),
			new String[][] { { "Source", "Источник" }, { "Options", "Настройки" }, { "Encoding", "Кодировка" } },
			null, Skipped.INSTANCE, "UTF-8");
	}

	@Test
	void xmlReaderOptionsHaveThreeWritableBooleansAndAPlainConstructor() {
		assertProperties(XmlReaderOptionsType.INSTANCE, Set.of(BooleanG5Type.INSTANCE), true,
			"IgnoreWhitespacesInValues", "IgnoreWhitespaceNodes", "ReplaceEntityReferences");
		// An empty type list, empty names and no defaults mean the constructor takes no
		// parameters.
		assertParameters(metaObject(XmlReaderOptionsType.INSTANCE).getMetaConstructors().get(0), List.of(),
			new String[0][]);
	}

	@Test
	void xmlWriterMethodsReturnTheWriterButWriteEndDocument() {
		ICompileTimeMetaObject writer = metaObject(XmlWriterType.INSTANCE);
		assertEquals(13, writer.getPermanentMetaMethods().size());
		// WriteEndDocument is the only writer method with an empty return set; every other one
		// returns the writer, which allows chaining.
		for (ICompileTimeMetaMethod method : writer.getPermanentMetaMethods())
			assertEquals(method.name().english().equals("WriteEndDocument") ? Set.of() : Set.of(XmlWriterType.INSTANCE),
				method.returnTypes());
		Set<?> stringOrUndefined = Set.of(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE);
		// Looked up by its other-language name. Name is required, and the other three default to
		// Undefined, which their types admit. SystemId and PublicId keep the same name in both
		// languages.
		assertParameters(method(XmlWriterType.INSTANCE, "ЗаписатьТипДокумента"),
			List.of(Set.of(StringG5Type.INSTANCE), stringOrUndefined, stringOrUndefined, stringOrUndefined),
			new String[][] { { "Name", "Имя" }, { "InternalSubset", "ВнутреннееПодмножество" },
				{ "SystemId", "SystemId" }, { "PublicId", "PublicId" } },
			null, UndefinedG5Type.VALUE_INSTANCE, UndefinedG5Type.VALUE_INSTANCE, UndefinedG5Type.VALUE_INSTANCE);

		// One constructor: a writable stream, Options defaulting to Skipped, and an encoding
		// defaulting to "UTF-8".
		assertEquals(1, writer.getMetaConstructors().size());
		assertParameters(writer.getMetaConstructors().get(0),
			List.of(Set.of(WritableStreamType.INSTANCE), Set.of(XmlWriterOptionsType.INSTANCE),
				Set.of(StringG5Type.INSTANCE)),
			new String[][] { { "Stream", "Поток" }, { "Options", "Настройки" }, { "Encoding", "Кодировка" } },
			null, Skipped.INSTANCE, "UTF-8");
	}

	@Test
	void xmlWriterOptionsHaveTwoWritableBooleansAndAPlainConstructor() {
		assertProperties(XmlWriterOptionsType.INSTANCE, Set.of(BooleanG5Type.INSTANCE), true,
			"AddIndents", "AllowEmptyNodes");
		assertParameters(metaObject(XmlWriterOptionsType.INSTANCE).getMetaConstructors().get(0), List.of(),
			new String[0][]);
	}

	@Test
	void xmlReaderExceptionHasOnlyItsReadOnlyLineAndColumn() {
		// Line and column are read-only, and may be Number or Undefined.
		assertProperties(XmlReaderBslExceptionType.INSTANCE, Set.of(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
			false, "XmlLineNumber", "XmlColumnNumber");
		assertTrue(metaObject(XmlReaderBslExceptionType.INSTANCE).getPermanentMetaMethods().isEmpty());
		assertTrue(metaObject(XmlReaderBslExceptionType.INSTANCE).getMetaConstructors().isEmpty());
	}

	// Each parameter has a slot in every array, and defaults to Undefined only where its types
	// admit Undefined.
	@Test
	void everyParameterHasItsTypesNamesAndAFittingDefault() {
		for (G5TypeSpec type : XmlCtEnvironmentPart.INSTANCE.getTypesProvider().getTypes()) {
			// Types without a meta object are skipped, since there is nothing to check.
			if (metaObject(type) == null)
				continue;
			// Methods and constructors are both parameter collections, so one check covers both.
			Stream.concat(metaObject(type).getPermanentMetaMethods().stream(),
					metaObject(type).getMetaConstructors().stream())
				.forEach(parameters -> {
					int count = parameters.parameterTypes().length;
					assertEquals(count, parameters.parameterNames().length);
					assertEquals(count, parameters.defaultValues().length);
					for (int i = 0; i < count; i++) {
						// Each parameter carries exactly two names, one per language.
						assertEquals(2, parameters.parameterNames()[i].length);
						if (parameters.defaultValues()[i] == UndefinedG5Type.VALUE_INSTANCE)
							assertTrue(parameters.parameterTypes()[i].contains(UndefinedG5Type.INSTANCE));
					}
				});
		}
	}
}

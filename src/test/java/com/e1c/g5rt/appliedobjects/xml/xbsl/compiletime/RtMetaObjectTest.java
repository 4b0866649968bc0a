/*
 * Checks that each runtime meta object turns a member number into the matching call on its Bsl
 * interface, and converts values on the way in and out. All five meta objects are built over
 * proxies sharing one Recorder, so recorder.member and recorder.arguments always hold the latest
 * call on any of them, and every assertion must follow the call it inspects. JUnit creates a fresh
 * instance per test, so answers set in one test do not leak into another. The first two tests walk
 * every declared member and one number past each list. The rest pin particular numbers, names and
 * conversions.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterType;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The runtime jobs, through the Rt meta objects, over a recording implementation of each Bsl
 * interface.
 */
class RtMetaObjectTest {

	/**
	 * A distinct object compared with assertSame, proving the receiver is passed through rather
	 * than replaced.
	 */
	private static final Object RECEIVER = new Object();
	private static final Object[] NONE = {};

	/**
	 * A single recorder behind all five interfaces, so only the last call made through any of them
	 * is visible.
	 */
	private final Recorder recorder = new Recorder();
	private final XmlReaderRtMetaObject reader = new XmlReaderRtMetaObject(recorder.as(IXmlReaderBslInterface.class));
	private final XmlReaderOptionsRtMetaObject readerOptions =
		new XmlReaderOptionsRtMetaObject(recorder.as(IXmlReaderOptionsBslInterface.class));
	private final XmlWriterRtMetaObject writer = new XmlWriterRtMetaObject(recorder.as(IXmlWriterBslInterface.class));
	private final XmlWriterOptionsRtMetaObject writerOptions =
		new XmlWriterOptionsRtMetaObject(recorder.as(IXmlWriterOptionsBslInterface.class));
	private final XmlReaderExceptionRtMetaObject exception =
		new XmlReaderExceptionRtMetaObject(recorder.as(IXmlReaderExceptionBslInterface.class));
	private final List<MetaObjectBase> all = List.of(reader, readerOptions, writer, writerOptions, exception);

	// What the compiler passes: each parameter's default, else a value of its type.
	private static Object[] arguments(IParameterCollection parameters) {
		Object[] arguments = parameters.defaultValues().clone();
		for (int i = 0; i < arguments.length; i++)
			if (arguments[i] == null)
				arguments[i] = parameters.parameterTypes()[i].contains(NumberG5Type.INSTANCE) ? BigDecimal.ONE
					: parameters.parameterTypes()[i].contains(StringG5Type.INSTANCE) ? "text" : new Object();
		return arguments;
	}

	/**
	 * A rejected number must throw IllegalStateException whose message is just that number in
	 * decimal. For example, number 17 gives "17".
	 */
	private static void assertRejects(int number, Executable call) {
		assertEquals(Integer.toString(number), assertThrows(IllegalStateException.class, call).getMessage());
	}

	@Test
	void everyNumberReachesTheMemberItsEntryNames() {
		for (MetaObjectBase metaObject : all) {
			for (IMetaMethod method : metaObject.getPermanentMetaMethods()) {
				((IMetaMethodInvocationDemux) metaObject).callMethodN(method.number(), RECEIVER,
					arguments(method.method()), null);
				String name = method.method().name().english();
				// Derives the Bsl member name from the English name: "WriteEndDocument" becomes
				// "writeEndDocument".
				assertEquals(Character.toLowerCase(name.charAt(0)) + name.substring(1), recorder.member);
				assertSame(RECEIVER, recorder.arguments.get(0));
			}
			IMetaPropertyInvocationDemux properties = (IMetaPropertyInvocationDemux) metaObject;
			for (IMetaProperty property : metaObject.getPermanentMetaProperties()) {
				properties.getPropertyN(property.number(), RECEIVER, null);
				assertEquals(List.of("get" + property.property().name().english(), RECEIVER),
					List.of(recorder.member, recorder.arguments.get(0)));
				if (property.property().isWritable()) {
					// Only a writable property reaches a setter, with the receiver first and the
					// value true second.
					properties.setPropertyN(property.number(), RECEIVER, true, null);
					assertEquals(List.of("set" + property.property().name().english(), RECEIVER, true),
						List.of(recorder.member, recorder.arguments.get(0), recorder.arguments.get(1)));
				} else
					assertRejects(property.number(), () -> properties.setPropertyN(property.number(), RECEIVER, true, null));
			}
			for (IMetaConstructor ctor : metaObject.getMetaConstructors()) {
				Object[] arguments = arguments(ctor.parameters());
				((IMetaConstructorInvocationDemux) metaObject).create(metaObject.owner(), ctor.number(), arguments, null);
				// Constructor arguments reach the implementation unchanged and in order, with no
				// receiver in front, unlike methods and properties.
				assertEquals(Arrays.asList(arguments), recorder.arguments);
			}
		}
	}

	@Test
	void aNumberPastEveryListThrows() {
		for (MetaObjectBase metaObject : all) {
			int methods = metaObject.getPermanentMetaMethods().size();
			int properties = metaObject.getPermanentMetaProperties().size();
			int ctors = metaObject.getMetaConstructors().size();
			assertRejects(methods,
				() -> ((IMetaMethodInvocationDemux) metaObject).callMethodN(methods, RECEIVER, NONE, null));
			assertRejects(properties,
				() -> ((IMetaPropertyInvocationDemux) metaObject).getPropertyN(properties, RECEIVER, null));
			assertRejects(properties,
				() -> ((IMetaPropertyInvocationDemux) metaObject).setPropertyN(properties, RECEIVER, true, null));
			assertRejects(ctors, () -> ((IMetaConstructorInvocationDemux) metaObject).create(metaObject.owner(), ctors,
				NONE, null));
		}
	}

	@Test
	void xmlReaderIsCreatedAndReadThroughItsImplementation() {
		Object file = new Object();
		recorder.answers.put("constructorString", file);
		// Skipped stands for the Options argument a script left out, and is passed through as is.
		assertSame(file, reader.create(XmlReaderType.INSTANCE, 0, new Object[] { "in.xml", Skipped.INSTANCE }, null));
		recorder.answers.put("next", true);
		assertEquals(true, reader.callMethodN(0, file, NONE, null));
		recorder.answers.put("getLocalName", "item");
		assertEquals("item", reader.getPropertyN(1, file, null));
		assertSame(file, recorder.arguments.get(0));
	}

	// Counts come back as Numbers, a Number index goes in as an int, and an absent attribute is
	// Undefined.
	@Test
	void xmlReaderConvertsCountsIndicesAndAbsentAttributes() {
		recorder.answers.put("attributeCount", 2);
		// An int count of 2 from the implementation comes back as BigDecimal 2. Number 7 is
		// AttributeCount and 14 is NamespaceDeclarationCount.
		assertEquals(BigDecimal.valueOf(2), reader.callMethodN(7, RECEIVER, NONE, null));
		recorder.answers.put("namespaceDeclarationCount", 3);
		assertEquals(BigDecimal.valueOf(3), reader.callMethodN(14, RECEIVER, NONE, null));
		for (int number : new int[] { 8, 9, 10, 11, 12, 15, 16 }) {
			// Each of these methods takes a Number index, which must arrive as an int after the
			// receiver: BigDecimal 1 becomes 1.
			reader.callMethodN(number, RECEIVER, new Object[] { BigDecimal.valueOf(1) }, null);
			assertEquals(1, recorder.arguments.get(1));
		}
		// Method 13, AttributeValue: the recorder's unanswered reply is null, and it must come
		// back as Undefined. Once the implementation answers "7", that string is returned
		// unchanged.
		assertSame(UndefinedG5Type.VALUE_INSTANCE,
			reader.callMethodN(13, RECEIVER, new Object[] { "id", UndefinedG5Type.VALUE_INSTANCE }, null));
		recorder.answers.put("attributeValue", "7");
		assertEquals("7", reader.callMethodN(13, RECEIVER, new Object[] { "id", UndefinedG5Type.VALUE_INSTANCE }, null));
	}

	@Test
	void xmlReaderOptionsAreSetAndHandedToAReader() {
		Object options = new Object();
		recorder.answers.put("constructor", options);
		assertSame(options, readerOptions.create(XmlReaderOptionsType.INSTANCE, 0, NONE, null));
		readerOptions.setPropertyN(1, options, true, null);
		assertEquals(List.of("setIgnoreWhitespaceNodes", options, true), List.of(recorder.member,
			recorder.arguments.get(0), recorder.arguments.get(1)));
		recorder.answers.put("getIgnoreWhitespaceNodes", true);
		assertEquals(true, readerOptions.getPropertyN(1, options, null));
		reader.create(XmlReaderType.INSTANCE, 1, new Object[] { RECEIVER, options, "UTF-8" }, null);
		assertEquals(List.of(RECEIVER, options, "UTF-8"), recorder.arguments);
	}

	@Test
	void xmlWriterChainsItsWritesAndEndsTheDocumentWithNoResult() {
		Object out = new Object();
		recorder.answers.put("constructor", out);
		assertSame(out, writer.create(XmlWriterType.INSTANCE, 0, new Object[] { RECEIVER, Skipped.INSTANCE, "UTF-16" },
			null));
		assertEquals(List.of(RECEIVER, Skipped.INSTANCE, "UTF-16"), recorder.arguments);
		recorder.answers.put("writeStartElement", out);
		assertSame(out, writer.callMethodN(4, out, new Object[] { "a", UndefinedG5Type.VALUE_INSTANCE }, null));
		recorder.answers.put("writeEndDocument", out);
		assertNull(writer.callMethodN(11, out, NONE, null));
		assertEquals("writeEndDocument", recorder.member);
	}

	@Test
	void xmlWriterOptionsAreSetAndHandedToAWriter() {
		Object options = new Object();
		recorder.answers.put("constructor", options);
		assertSame(options, writerOptions.create(XmlWriterOptionsType.INSTANCE, 0, NONE, null));
		// Property 0 is AddIndents and property 1 is AllowEmptyNodes. The options then sit second
		// among the writer constructor's arguments.
		writerOptions.setPropertyN(0, options, true, null);
		assertEquals(List.of("setAddIndents", options, true), List.of(recorder.member, recorder.arguments.get(0),
			recorder.arguments.get(1)));
		recorder.answers.put("getAllowEmptyNodes", true);
		assertEquals(true, writerOptions.getPropertyN(1, options, null));
		writer.create(XmlWriterType.INSTANCE, 0, new Object[] { RECEIVER, options, "UTF-8" }, null);
		assertSame(options, recorder.arguments.get(1));
	}

	@Test
	void xmlReaderExceptionGivesLineAndColumnAsNumbersOrUndefined() {
		recorder.answers.put("getXmlLineNumber", 3);
		// An int line number of 3 becomes BigDecimal 3. The unanswered column (property 1) must
		// come back as Undefined.
		assertEquals(BigDecimal.valueOf(3), exception.getPropertyN(0, RECEIVER, null));
		assertSame(UndefinedG5Type.VALUE_INSTANCE, exception.getPropertyN(1, RECEIVER, null));
	}

	@Test
	void writeDocumentTypePassesEachArgumentUnderItsOwnName() {
		// Name, InternalSubset, SystemId, PublicId, as XmlWriterCtMetaObject declares them.
		writer.callMethodN(12, RECEIVER, new Object[] { "html", "subset", "system", "public" }, null);
		// writeDocumentType(xmlWriter, localName, publicId, systemId, subset)
		assertEquals(Arrays.asList(RECEIVER, "html", "public", "system", "subset"), recorder.arguments);
	}
}

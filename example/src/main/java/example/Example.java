/*
 * Drives the XML library the way a compiled script would, in two steps: member names are turned
 * into numbers through the compile-time meta objects of XmlCtEnvironmentPart, and those numbers
 * are then passed to the runtime meta objects READER and WRITER, so both sides must list members
 * in the same order. main first prints how many methods, properties and constructors each provided
 * type describes. It then builds reader and writer options, opens the file named by args[0] and an
 * in-memory writer, and loops on Next, handing each node to printNode and then copyNode. The
 * buffer is printed once WriteEndDocument has run; a reader Failure is reported with its line and
 * column instead.
 */
package example;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderBslExceptionType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterType;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlNodeKind;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlReaderBsl;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlReaderExceptionBsl;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlReaderOptionsBsl;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlWriterBsl;
import com.e1c.g5rt.appliedobjects.xml.runtime.XmlWriterOptionsBsl;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderExceptionRtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderRtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlWriterOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlWriterRtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.api.XmlCtEnvironmentPart;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

/**
 * Plays the host's part and no more. The compiler's part reads the XML library through
 * XmlCtEnvironmentPart and resolves member names to numbers; the runtime's part creates the Rt meta
 * objects over the XML runtime stand-in and calls them by those numbers, as a script would: it
 * reads the XML file named by its argument, prints each node, and writes the document back.
 */
public final class Example {

	/**
	 * The compile-time side, used only to look up numbers, parameter defaults and counts; it is
	 * never used to run anything.
	 */
	private static final ICtEnvironmentPart PART = XmlCtEnvironmentPart.INSTANCE;

	/**
	 * One runtime meta object per type, shared by every call; call and read pick between these two
	 * by type.
	 */
	private static final XmlReaderRtMetaObject READER = new XmlReaderRtMetaObject(XmlReaderBsl.INSTANCE);
	private static final XmlWriterRtMetaObject WRITER = new XmlWriterRtMetaObject(XmlWriterBsl.INSTANCE);

	private Example() {
	}

	// The compiler's part: a member's number is its position in its meta object's list.
	private static <T> int number(List<? extends T> members, Function<T, Term> name, String wanted) {
		// Linear search, so the first match wins; matches accepts either of a member's names. For
		// a list whose first entry is named Next, wanted "Next" gives 0.
		for (int number = 0; number < members.size(); number++)
			if (name.apply(members.get(number)).matches(wanted))
				return number;
		// No match ends the run with the unmatched name as the message, before anything reaches
		// the runtime.
		throw new IllegalArgumentException(wanted);
	}

	/**
	 * Throws NullPointerException for a type whose part has no meta object, since getMetaObject
	 * then returns null.
	 */
	private static int property(G5TypeSpec type, String name) {
		return number(PART.getMetaObject(type).getPermanentMetaProperties(), ICompileTimeMetaProperty::name, name);
	}

	// The compiler fills in the defaults of the arguments a script leaves out.
	private static Object[] withDefaults(IParameterCollection parameters, Object... arguments) {
		// The clone gives a fresh array, so filling it in leaves the collection's defaults array
		// as it was.
		Object[] all = parameters.defaultValues().clone();
		// Given arguments overwrite the leading slots and the rest keep their defaults. For the
		// reader's first constructor, defaults {null, Skipped} and arguments (path, settings) give
		// {path, settings}. Passing more arguments than there are parameters throws an
		// IndexOutOfBoundsException here.
		System.arraycopy(arguments, 0, all, 0, arguments.length);
		return all;
	}

	/**
	 * The number found in the compile-time list is the number dispatched at runtime. Any type
	 * other than XmlReaderType goes to WRITER.
	 */
	private static Object call(G5TypeSpec type, Object receiver, String name, Object... arguments) {
		List<? extends ICompileTimeMetaMethod> methods = PART.getMetaObject(type).getPermanentMetaMethods();
		int number = number(methods, ICompileTimeMetaMethod::name, name);
		Object[] all = withDefaults(methods.get(number), arguments);
		return type == XmlReaderType.INSTANCE ? READER.callMethodN(number, receiver, all, null)
			: WRITER.callMethodN(number, receiver, all, null);
	}

	/**
	 * Reader properties only; the options and exception properties are reached directly through
	 * their own meta objects in main.
	 */
	private static Object read(Object reader, String property) {
		return READER.getPropertyN(property(XmlReaderType.INSTANCE, property), reader, null);
	}

	public static void main(String[] args) {
		for (G5TypeSpec type : PART.getTypesProvider().getTypes()) {
			ICompileTimeMetaObject metaObject = PART.getMetaObject(type);
			// A type with no meta object, such as XmlNodeKind, is printed as such rather than
			// dereferenced.
			System.out.println(metaObject == null ? type + ": no meta object"
				: type + ": " + metaObject.getPermanentMetaMethods().size() + " methods, "
					+ metaObject.getPermanentMetaProperties().size() + " properties, "
					+ metaObject.getMetaConstructors().size() + " constructors");
		}

		XmlReaderOptionsRtMetaObject readerOptions = new XmlReaderOptionsRtMetaObject(XmlReaderOptionsBsl.INSTANCE);
		// Constructor 0 of the options types takes no parameters, so an empty argument array is
		// complete.
		Object readerSettings = readerOptions.create(XmlReaderOptionsType.INSTANCE, 0, new Object[0], null);
		// The property is named here in its other language; matches finds the same number either
		// way. The value is set before the settings are handed to the reader's constructor.
		readerOptions.setPropertyN(property(XmlReaderOptionsType.INSTANCE, "ИгнорироватьПробельныеСимволы"),
			readerSettings, true, null);
		XmlWriterOptionsRtMetaObject writerOptions = new XmlWriterOptionsRtMetaObject(XmlWriterOptionsBsl.INSTANCE);
		Object writerSettings = writerOptions.create(XmlWriterOptionsType.INSTANCE, 0, new Object[0], null);
		writerOptions.setPropertyN(property(XmlWriterOptionsType.INSTANCE, "AddIndents"), writerSettings, true, null);
		writerOptions.setPropertyN(property(XmlWriterOptionsType.INSTANCE, "AllowEmptyNodes"), writerSettings, true,
			null);

		// The writer's constructor leaves its encoding to the default "UTF-8", which matches how
		// the buffer is decoded before printing.
		ByteArrayOutputStream document = new ByteArrayOutputStream();
		Object writer = WRITER.create(XmlWriterType.INSTANCE, 0,
			withDefaults(PART.getMetaObject(XmlWriterType.INSTANCE).getMetaConstructors().get(0), document,
				writerSettings), null);
		// The try opens before the reader is created, so a Failure from the constructor is
		// reported the same way as one from Next. A missing args[0] throws
		// ArrayIndexOutOfBoundsException, which is not caught.
		try {
			Object reader = READER.create(XmlReaderType.INSTANCE, 0,
				withDefaults(PART.getMetaObject(XmlReaderType.INSTANCE).getMetaConstructors().get(0), args[0],
					readerSettings), null);
			call(XmlWriterType.INSTANCE, writer, "WriteStartDocument");
			// Next returns a Boolean that is unboxed here; false ends the loop. printNode runs
			// before copyNode, and both work on the same current node.
			while ((Boolean) call(XmlReaderType.INSTANCE, reader, "Next")) {
				printNode(reader);
				copyNode(reader, writer);
			}
			// Its result is ignored: this is the one writer method described with no return type.
			call(XmlWriterType.INSTANCE, writer, "WriteEndDocument");
			System.out.println(document.toString(StandardCharsets.UTF_8));
		} catch (XmlReaderExceptionBsl.Failure failure) {
			// Built only when a failure occurs; the failure itself is the receiver for the
			// property reads.
			XmlReaderExceptionRtMetaObject exception = new XmlReaderExceptionRtMetaObject(XmlReaderExceptionBsl.INSTANCE);
			// Both properties are typed Number or Undefined, so either a number or the Undefined
			// value is printed. The column is looked up by its other-language name.
			System.out.println("Malformed XML at line "
				+ exception.getPropertyN(property(XmlReaderBslExceptionType.INSTANCE, "XmlLineNumber"), failure, null)
				+ ", column "
				+ exception.getPropertyN(property(XmlReaderBslExceptionType.INSTANCE, "НомерКолонкиXml"), failure, null)
				+ ": " + failure.getMessage());
		}
	}

	private static void printNode(Object reader) {
		// Prints kind and name, then the value in quotes if the node has one, then name=value for
		// each attribute. For example: StartElement item id=7.
		StringBuilder line = new StringBuilder(read(reader, "NodeKind") + " " + read(reader, "Name"));
		if ((Boolean) read(reader, "HasValue"))
			line.append(" \"").append(read(reader, "Значение")).append('"');
		// Counts come back as a Number, so intValue is needed before looping.
		int count = ((Number) call(XmlReaderType.INSTANCE, reader, "AttributeCount")).intValue();
		for (int i = 0; i < count; i++)
			line.append(' ').append(call(XmlReaderType.INSTANCE, reader, "AttributeName", i)).append('=')
				.append(call(XmlReaderType.INSTANCE, reader, "AttributeValueByIndex", i));
		System.out.println(line);
	}

	private static void copyNode(Object reader, Object writer) {
		G5TypeSpec w = XmlWriterType.INSTANCE;
		G5TypeSpec r = XmlReaderType.INSTANCE;
		// Kinds with no case write nothing. The cast expects an XmlNodeKind value, and a null kind
		// would throw NullPointerException in the switch.
		switch ((XmlNodeKind) read(reader, "NodeKind")) {
			case StartElement -> {
				// Only the start tag is written here; children arrive on later Next calls, and the
				// matching EndElement case closes the element. Namespace mappings follow
				// immediately, then attributes, all while the tag is still open.
				call(w, writer, "WriteStartElement", read(reader, "LocalName"), read(reader, "Namespace"));
				int count = ((Number) call(r, reader, "NamespaceDeclarationCount")).intValue();
				for (int i = 0; i < count; i++)
					call(w, writer, "WriteNamespaceMapping", call(r, reader, "NamespaceDeclarationPrefix", i),
						call(r, reader, "NamespaceDeclaration", i));
				count = ((Number) call(r, reader, "AttributeCount")).intValue();
				for (int i = 0; i < count; i++)
					call(w, writer, "WriteAttribute", call(r, reader, "AttributeLocalName", i),
						call(r, reader, "AttributeValueByIndex", i), call(r, reader, "AttributeNamespace", i));
			}
			case EndElement -> call(w, writer, "WriteEndElement");
			case Text -> call(w, writer, "WriteText", read(reader, "Value"));
			case CDataSection -> call(w, writer, "WriteCDataSection", read(reader, "Value"));
			case Comment -> call(w, writer, "WriteComment", read(reader, "Value"));
			case ProcessingInstruction -> call(w, writer, "WriteProcessingInstruction", read(reader, "Name"),
				read(reader, "Value"));
			// The document type's value is passed through unchanged as raw text.
			case DocumentTypeDefinition -> call(w, writer, "WriteRaw", read(reader, "Value"));
			case EntityReference -> call(w, writer, "WriteEntityReference", read(reader, "Name"));
		}
	}
}

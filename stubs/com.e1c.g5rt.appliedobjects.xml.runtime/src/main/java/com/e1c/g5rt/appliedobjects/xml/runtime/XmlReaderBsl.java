// Stand-in for the platform's XML runtime: XmlReader, over the JDK's StAX event reader. By hand it
// only joins the pieces in which StAX hands over one text, tells whether an element is empty and
// reads an element's content as a value.
package com.e1c.g5rt.appliedobjects.xml.runtime;

import static javax.xml.stream.XMLStreamConstants.CHARACTERS;
import static javax.xml.stream.XMLStreamConstants.COMMENT;
import static javax.xml.stream.XMLStreamConstants.DTD;
import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.ENTITY_REFERENCE;
import static javax.xml.stream.XMLStreamConstants.PROCESSING_INSTRUCTION;
import static javax.xml.stream.XMLStreamConstants.SPACE;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.IXmlReaderBslInterface;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.Skipped;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Comment;
import javax.xml.stream.events.EntityReference;
import javax.xml.stream.events.Namespace;
import javax.xml.stream.events.ProcessingInstruction;
import javax.xml.stream.events.StartDocument;
import javax.xml.stream.events.XMLEvent;

public final class XmlReaderBsl implements IXmlReaderBslInterface<XmlReaderBsl.Reader, InputStream> {

	public static final XmlReaderBsl INSTANCE = new XmlReaderBsl();

	/**
	 * An open reader. Its current event is the start of the document until the first next.
	 */
	public static final class Reader {
		private final XMLEventReader events;
		private final XmlReaderOptionsBsl.Options options;
		private final StartDocument document;
		private XMLEvent current;

		private Reader(XMLEventReader events, XmlReaderOptionsBsl.Options options) throws XMLStreamException {
			this.events = events;
			this.options = options;
			this.document = (StartDocument) events.nextEvent();
			this.current = document;
		}
	}

	private XmlReaderBsl() {
	}

	@Override
	public Reader constructorString(String filename, Object options) {
		try {
			return open(new FileInputStream(filename), options, null);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public Reader constructorStream(InputStream stream, Object options, String encoding) {
		return open(stream, options, encoding);
	}

	// A null encoding leaves it to the document to say.
	private static Reader open(InputStream stream, Object options, String encoding) {
		XmlReaderOptionsBsl.Options settings = options == Skipped.INSTANCE ? new XmlReaderOptionsBsl.Options()
				: (XmlReaderOptionsBsl.Options) options;
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, settings.replaceEntityReferences);
		factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", true);
		try {
			return new Reader(encoding == null ? factory.createXMLEventReader(stream)
					: factory.createXMLEventReader(stream, encoding), settings);
		} catch (XMLStreamException e) {
			throw new XmlReaderExceptionBsl.Failure(e);
		}
	}

	@Override
	public boolean next(Reader reader) {
		try {
			do {
				if (!reader.events.hasNext())
					return false;
				reader.current = reader.events.nextEvent();
				if (isText(reader.current) && isText(reader.events.peek())) {
					StringBuilder text = new StringBuilder(reader.current.asCharacters().getData());
					while (isText(reader.events.peek()))
						text.append(reader.events.nextEvent().asCharacters().getData());
					reader.current = XMLEventFactory.newInstance().createCharacters(text.toString());
				}
			} while (reader.options.ignoreWhitespaceNodes && isText(reader.current)
					&& reader.current.asCharacters().isWhiteSpace());
			return !reader.current.isEndDocument();
		} catch (XMLStreamException e) {
			throw new XmlReaderExceptionBsl.Failure(e);
		}
	}

	// StAX hands one text over in pieces, split at entities; a CDATA section stays apart.
	private static boolean isText(XMLEvent event) {
		return event != null && event.isCharacters() && !event.asCharacters().isCData();
	}

	@Override
	public boolean skip(Reader reader) {
		if (reader.current.isStartElement())
			for (int depth = 1; depth > 0 && next(reader);)
				depth += reader.current.isStartElement() ? 1 : reader.current.isEndElement() ? -1 : 0;
		return next(reader);
	}

	@Override
	public boolean nextTo(Reader reader, String name, Object namespace) {
		QName wanted = new QName(text(namespace), name);
		while (next(reader))
			if (reader.current.isStartElement() && reader.current.asStartElement().getName().equals(wanted))
				return true;
		return false;
	}

	// Undefined, where a String may stand, is none.
	private static String text(Object value) {
		return value instanceof String text ? text : "";
	}

	// The text up to the end of the current element.
	private String content(Reader reader) {
		StringBuilder text = new StringBuilder();
		while (next(reader) && !reader.current.isEndElement())
			if (reader.current.isCharacters())
				text.append(reader.current.asCharacters().getData());
		return text.toString().strip();
	}

	@Override
	public boolean readContentAsBoolean(Reader reader) {
		String text = content(reader);
		return switch (text) {
			case "true", "1" -> true;
			case "false", "0" -> false;
			default -> throw new IllegalArgumentException(text);
		};
	}

	@Override
	public BigDecimal readContentAsNumber(Reader reader) {
		return new BigDecimal(content(reader));
	}

	@Override
	public UUID readContentAsUuid(Reader reader) {
		return UUID.fromString(content(reader));
	}

	@Override
	public boolean isEmptyElement(Reader reader) {
		try {
			return reader.current.isStartElement() && reader.events.peek().isEndElement();
		} catch (XMLStreamException e) {
			throw new XmlReaderExceptionBsl.Failure(e);
		}
	}

	private static <T> List<T> list(Iterator<T> items) {
		List<T> list = new ArrayList<>();
		items.forEachRemaining(list::add);
		return list;
	}

	// StAX counts the namespace declarations among the attributes too.
	private static List<Attribute> attributes(Reader reader) {
		return reader.current.isStartElement() ? list(reader.current.asStartElement().getAttributes()).stream()
				.filter(attribute -> !XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getName().getNamespaceURI()))
				.toList() : List.of();
	}

	private static List<Namespace> namespaces(Reader reader) {
		return reader.current.isStartElement() ? list(reader.current.asStartElement().getNamespaces()) : List.of();
	}

	// prefix:local, or local alone.
	private static String name(QName name) {
		return name.getPrefix().isEmpty() ? name.getLocalPart() : name.getPrefix() + ":" + name.getLocalPart();
	}

	@Override
	public int attributeCount(Reader reader) {
		return attributes(reader).size();
	}

	@Override
	public String attributeLocalName(Reader reader, int pos) {
		return attributes(reader).get(pos).getName().getLocalPart();
	}

	@Override
	public String attributeName(Reader reader, int pos) {
		return name(attributes(reader).get(pos).getName());
	}

	@Override
	public String attributeNamespace(Reader reader, int pos) {
		return attributes(reader).get(pos).getName().getNamespaceURI();
	}

	@Override
	public String attributePrefix(Reader reader, int pos) {
		return attributes(reader).get(pos).getName().getPrefix();
	}

	@Override
	public String attributeValueByIndex(Reader reader, int pos) {
		return attributes(reader).get(pos).getValue();
	}

	@Override
	public String attributeValue(Reader reader, String name, Object namespace) {
		if (!reader.current.isStartElement())
			return null;
		Attribute attribute = reader.current.asStartElement().getAttributeByName(new QName(text(namespace), name));
		return attribute == null ? null : attribute.getValue();
	}

	@Override
	public int namespaceDeclarationCount(Reader reader) {
		return namespaces(reader).size();
	}

	@Override
	public String namespaceDeclarationPrefix(Reader reader, int pos) {
		return namespaces(reader).get(pos).getPrefix();
	}

	@Override
	public String namespaceDeclaration(Reader reader, int pos) {
		return namespaces(reader).get(pos).getNamespaceURI();
	}

	// The element's name, or null for any other node.
	private static QName elementName(Reader reader) {
		return reader.current.isStartElement() ? reader.current.asStartElement().getName()
				: reader.current.isEndElement() ? reader.current.asEndElement().getName() : null;
	}

	@Override
	public String getName(Reader reader) {
		return switch (reader.current.getEventType()) {
			case START_ELEMENT, END_ELEMENT -> name(elementName(reader));
			case PROCESSING_INSTRUCTION -> ((ProcessingInstruction) reader.current).getTarget();
			case ENTITY_REFERENCE -> ((EntityReference) reader.current).getName();
			default -> "";
		};
	}

	@Override
	public String getLocalName(Reader reader) {
		QName name = elementName(reader);
		return name == null ? getName(reader) : name.getLocalPart();
	}

	@Override
	public String getValue(Reader reader) {
		String value = switch (reader.current.getEventType()) {
			case CHARACTERS, SPACE -> reader.current.asCharacters().getData();
			case COMMENT -> ((Comment) reader.current).getText();
			case PROCESSING_INSTRUCTION -> ((ProcessingInstruction) reader.current).getData();
			case DTD -> ((javax.xml.stream.events.DTD) reader.current).getDocumentTypeDeclaration();
			default -> null;
		};
		return value == null ? "" : reader.options.ignoreWhitespacesInValues ? value.strip() : value;
	}

	@Override
	public Object getNodeKind(Reader reader) {
		return switch (reader.current.getEventType()) {
			case START_ELEMENT -> XmlNodeKind.StartElement;
			case END_ELEMENT -> XmlNodeKind.EndElement;
			case CHARACTERS, SPACE ->
				reader.current.asCharacters().isCData() ? XmlNodeKind.CDataSection : XmlNodeKind.Text;
			case COMMENT -> XmlNodeKind.Comment;
			case PROCESSING_INSTRUCTION -> XmlNodeKind.ProcessingInstruction;
			case DTD -> XmlNodeKind.DocumentTypeDefinition;
			case ENTITY_REFERENCE -> XmlNodeKind.EntityReference;
			default -> UndefinedG5Type.VALUE_INSTANCE;
		};
	}

	@Override
	public String getPrefix(Reader reader) {
		QName name = elementName(reader);
		return name == null ? "" : name.getPrefix();
	}

	@Override
	public String getNamespace(Reader reader) {
		QName name = elementName(reader);
		return name == null ? "" : name.getNamespaceURI();
	}

	@Override
	public boolean getHasValue(Reader reader) {
		return !getValue(reader).isEmpty();
	}

	@Override
	public boolean getHasName(Reader reader) {
		return !getName(reader).isEmpty();
	}

	@Override
	public boolean getStandalone(Reader reader) {
		return reader.document.isStandalone();
	}

	@Override
	public Object getXmlVersion(Reader reader) {
		return reader.document.getVersion() == null ? UndefinedG5Type.VALUE_INSTANCE : reader.document.getVersion();
	}
}

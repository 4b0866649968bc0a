// Stand-in for the platform's XML runtime: XmlWriter, over the JDK's StAX stream writer, which
// also chooses and declares the prefixes of namespaces. StAX neither indents nor knows, when an
// element starts, whether it will be empty, so a started element waits here, with its attributes
// and namespace mappings, until the next write tells. The document type and raw text are written
// by hand.
package com.e1c.g5rt.appliedobjects.xml.runtime;

import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.IXmlWriterBslInterface;
import com.e1c.g5rt.xbsl.api.Skipped;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public final class XmlWriterBsl implements IXmlWriterBslInterface<XmlWriterBsl.Writer, OutputStream> {

	public static final XmlWriterBsl INSTANCE = new XmlWriterBsl();

	/**
	 * An open writer. After text, the next element or end tag goes on the same line.
	 */
	public static final class Writer {
		private final java.io.Writer sink;
		private final XMLStreamWriter out;
		private final XmlWriterOptionsBsl.Options options;
		private final String encoding;
		private int depth;
		private boolean afterText = true;
		private String pendingName;
		private String pendingNamespace;
		private final List<Write> pendingWrites = new ArrayList<>();

		private Writer(java.io.Writer sink, XmlWriterOptionsBsl.Options options, String encoding)
				throws XMLStreamException {
			XMLOutputFactory factory = XMLOutputFactory.newInstance();
			factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, true);
			this.sink = sink;
			this.out = factory.createXMLStreamWriter(sink);
			this.options = options;
			this.encoding = encoding;
		}
	}

	private interface Write {
		void to(XMLStreamWriter out) throws XMLStreamException, IOException;
	}

	private XmlWriterBsl() {
	}

	@Override
	public Writer constructor(OutputStream stream, Object options, String encoding) {
		try {
			return new Writer(new OutputStreamWriter(stream, encoding), options == Skipped.INSTANCE
					? new XmlWriterOptionsBsl.Options() : (XmlWriterOptionsBsl.Options) options, encoding);
		} catch (XMLStreamException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Writer write(Writer writer, Write write) {
		try {
			write.to(writer.out);
		} catch (XMLStreamException | IOException e) {
			throw new IllegalStateException(e);
		}
		return writer;
	}

	// Writes the waiting element, as <a/> where it is empty.
	private static void flush(Writer writer, boolean empty) throws XMLStreamException, IOException {
		if (writer.pendingName == null)
			return;
		String name = writer.pendingName;
		writer.pendingName = null;
		if (writer.pendingNamespace.isEmpty()) {
			if (empty)
				writer.out.writeEmptyElement(name);
			else
				writer.out.writeStartElement(name);
		} else if (empty)
			writer.out.writeEmptyElement(writer.pendingNamespace, name);
		else
			writer.out.writeStartElement(writer.pendingNamespace, name);
		for (Write write : writer.pendingWrites)
			write.to(writer.out);
		writer.pendingWrites.clear();
	}

	// Before a node that starts a line: with AddIndents, a line break and one tab a level.
	private static void newLine(Writer writer) throws XMLStreamException, IOException {
		flush(writer, false);
		if (writer.options.addIndents && !writer.afterText)
			writer.out.writeCharacters("\n" + "\t".repeat(writer.depth));
		writer.afterText = false;
	}

	private static Writer writeLine(Writer writer, Write write) {
		return write(writer, out -> {
			newLine(writer);
			write.to(out);
		});
	}

	private static Writer writeText(Writer writer, Write write) {
		return write(writer, out -> {
			flush(writer, false);
			write.to(out);
			writer.afterText = true;
		});
	}

	// An attribute or namespace mapping of the element that waits, else of none.
	private static Writer writeInStartTag(Writer writer, Write write) {
		if (writer.pendingName == null)
			return write(writer, write);
		writer.pendingWrites.add(write);
		return writer;
	}

	// Undefined, where a String may stand, is none.
	private static String text(Object value) {
		return value instanceof String text ? text : "";
	}

	@Override
	public Writer writeAttribute(Writer writer, String localName, String value, Object namespace) {
		String uri = text(namespace);
		return writeInStartTag(writer, out -> {
			if (uri.isEmpty())
				out.writeAttribute(localName, value);
			else
				out.writeAttribute(uri, localName, value);
		});
	}

	@Override
	public Writer writeRaw(Writer writer, String data) {
		return writeText(writer, out -> {
			// Closes a start tag that is still open, then writes past StAX.
			out.writeCharacters("");
			out.flush();
			writer.sink.write(data);
		});
	}

	@Override
	public Writer writeProcessingInstruction(Writer writer, String name, String textData) {
		return writeLine(writer, out -> out.writeProcessingInstruction(name, textData));
	}

	@Override
	public Writer writeComment(Writer writer, String text) {
		return writeLine(writer, out -> out.writeComment(text));
	}

	@Override
	public Writer writeStartElement(Writer writer, String localName, Object namespace) {
		write(writer, out -> newLine(writer));
		writer.pendingName = localName;
		writer.pendingNamespace = text(namespace);
		writer.depth++;
		return writer;
	}

	@Override
	public Writer writeEndElement(Writer writer) {
		writer.depth--;
		if (writer.pendingName == null)
			return writeLine(writer, XMLStreamWriter::writeEndElement);
		boolean empty = writer.options.allowEmptyNodes;
		return write(writer, out -> {
			flush(writer, empty);
			if (!empty)
				out.writeEndElement();
		});
	}

	@Override
	public Writer writeStartDocument(Writer writer) {
		return writeLine(writer, out -> out.writeStartDocument(writer.encoding, "1.0"));
	}

	@Override
	public Writer writeCDataSection(Writer writer, String text) {
		return writeText(writer, out -> out.writeCData(text));
	}

	@Override
	public Writer writeNamespaceMapping(Writer writer, String prefix, String namespaceUri) {
		return writeInStartTag(writer, out -> out.writeNamespace(prefix, namespaceUri));
	}

	@Override
	public Writer writeEntityReference(Writer writer, String text) {
		return writeText(writer, out -> out.writeEntityRef(text));
	}

	@Override
	public Writer writeText(Writer writer, String text) {
		return writeText(writer, out -> out.writeCharacters(text));
	}

	@Override
	public void writeEndDocument(Writer writer) {
		write(writer, out -> {
			flush(writer, writer.options.allowEmptyNodes);
			out.writeEndDocument();
			out.flush();
		});
	}

	@Override
	public Writer writeDocumentType(Writer writer, String localName, Object publicId, Object systemId,
			Object subset) {
		String ids = publicId instanceof String id ? " PUBLIC \"" + id + "\" \"" + text(systemId) + "\""
				: systemId instanceof String id ? " SYSTEM \"" + id + "\"" : "";
		return writeLine(writer,
				out -> out.writeDTD("<!DOCTYPE " + localName + ids + (subset instanceof String text ? " [" + text + "]" : "") + ">"));
	}
}

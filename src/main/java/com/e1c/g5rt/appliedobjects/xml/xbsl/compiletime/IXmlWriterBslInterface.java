/*
 * Declares the script-facing XML writer operations as a generic interface, with one constructor
 * over a writable stream. It covers documents, elements, attributes, text, CDATA, comments, raw
 * data, processing instructions, entity references, namespace mappings and a document type. Every
 * write method except writeEndDocument returns a TXmlWriter, so calls can be chained.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

public interface IXmlWriterBslInterface<TXmlWriter, TWritableStream> {

    // Методы
    TXmlWriter writeAttribute(TXmlWriter xmlWriter, String localName, String value,
                              Object namespace);

    TXmlWriter writeRaw(TXmlWriter xmlWriter, String data);

    TXmlWriter writeProcessingInstruction(TXmlWriter xmlWriter, String name, String textData);

    TXmlWriter writeComment(TXmlWriter xmlWriter, String text);

    TXmlWriter writeStartElement(TXmlWriter xmlWriter, String localName,
                                 Object namespace);

    TXmlWriter writeEndElement(TXmlWriter xmlWriter);

    TXmlWriter writeStartDocument(TXmlWriter xmlWriter);

    TXmlWriter writeCDataSection(TXmlWriter xmlWriter, String text);

    TXmlWriter writeNamespaceMapping(TXmlWriter xmlWriter, String prefix, String namespaceUri);

    TXmlWriter writeEntityReference(TXmlWriter xmlWriter, String text);

    TXmlWriter writeText(TXmlWriter xmlWriter, String text);

    void writeEndDocument(TXmlWriter xmlWriter);

    /**
     * publicId, systemId and subset are typed Object rather than String, which leaves their
     * accepted types to implementations.
     */
    TXmlWriter writeDocumentType(TXmlWriter xmlWriter, String localName,
                                 Object publicId,
                                 Object systemId,
                                 Object subset);

    // Конструкторы
    TXmlWriter constructor(TWritableStream stream,
                           Object options,
                           String encoding);

}

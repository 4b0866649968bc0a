/*
 * Declares the script-facing XML reader operations as a generic interface: cursor moves, typed
 * content reads, node and attribute property getters, and two factory methods. The type parameters
 * leave the concrete reader and readable stream types to implementations.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import java.math.BigDecimal;
import java.util.UUID;

/*
 * Script-facing XML reader API; every member takes the reader instance as its first argument.
 */
public interface IXmlReaderBslInterface<TXmlReader, TReadableStream> {

    // Методы

    boolean next(TXmlReader xmlReader);

    boolean skip(TXmlReader xmlReader);

    /**
     * The namespace parameter is typed Object rather than String, so the interface leaves its
     * accepted types to implementations; attributeValue below uses the same pairing.
     */
    boolean nextTo(TXmlReader xmlReader, String name,
                   Object namespace);

    boolean readContentAsBoolean(TXmlReader xmlReader);

    BigDecimal readContentAsNumber(TXmlReader xmlReader);

    UUID readContentAsUuid(TXmlReader xmlReader);

    // Свойства

    boolean isEmptyElement(TXmlReader xmlReader);

    int attributeCount(TXmlReader xmlReader);

    /**
     * The attribute accessors that follow take an int position, whereas attributeValue looks an
     * attribute up by name and namespace.
     */
    String attributeLocalName(TXmlReader xmlReader, int pos);

    String attributeName(TXmlReader xmlReader, int pos);

    String attributeNamespace(TXmlReader xmlReader, int pos);

    String attributePrefix(TXmlReader xmlReader, int pos);

    String attributeValueByIndex(TXmlReader xmlReader, int pos);

    String attributeValue(TXmlReader xmlReader, String name,
                          Object namespace);

    int namespaceDeclarationCount(TXmlReader xmlReader);

    String namespaceDeclarationPrefix(TXmlReader xmlReader, int pos);

    String namespaceDeclaration(TXmlReader xmlReader, int pos);

    String getName(TXmlReader xmlReader);

    String getLocalName(TXmlReader xmlReader);

    String getValue(TXmlReader xmlReader);

    /**
     * The node kind and XML version are returned as Object, so callers rely on the implementation
     * for their concrete types.
     */
    Object getNodeKind(TXmlReader xmlReader);

    String getPrefix(TXmlReader xmlReader);

    String getNamespace(TXmlReader xmlReader);

    boolean getHasValue(TXmlReader xmlReader);

    boolean getHasName(TXmlReader xmlReader);

    boolean getStandalone(TXmlReader xmlReader);

    Object getXmlVersion(TXmlReader xmlReader);

    // Конструкторы
    TXmlReader constructorString(String filename,
                                   Object options);

    /**
     * The constructors take no reader argument and return a TXmlReader. The stream form also takes
     * an encoding.
     */
    TXmlReader constructorStream(TReadableStream stream,
                         Object options,
                         String encoding);

}

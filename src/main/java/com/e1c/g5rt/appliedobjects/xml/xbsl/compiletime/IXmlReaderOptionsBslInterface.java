/*
 * Declares getter and setter pairs for three boolean reader options, each taking the options
 * object first, plus a no-argument constructor that produces an options object.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

public interface IXmlReaderOptionsBslInterface<TXmlReaderOptions> {

    // Свойства

    boolean getIgnoreWhitespacesInValues(TXmlReaderOptions options);
    void     setIgnoreWhitespacesInValues(TXmlReaderOptions options, boolean value);

    boolean getIgnoreWhitespaceNodes(TXmlReaderOptions options);
    void     setIgnoreWhitespaceNodes(TXmlReaderOptions options, boolean value);

    boolean getReplaceEntityReferences(TXmlReaderOptions options);
    void    setReplaceEntityReferences(TXmlReaderOptions options, boolean value);

    //Конструкторы
    TXmlReaderOptions constructor();

}

/*
 * Declares getter and setter pairs for two boolean writer options, plus a no-argument constructor
 * that produces an options object.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

public interface IXmlWriterOptionsBslInterface<TXmlWriterOptions> {

    // Свойства

    boolean getAddIndents(TXmlWriterOptions options);
    void    setAddIndents(TXmlWriterOptions options, boolean value);

    boolean getAllowEmptyNodes(TXmlWriterOptions options);
    void    setAllowEmptyNodes(TXmlWriterOptions options, boolean value);

    TXmlWriterOptions constructor();

}

/*
 * Reads XML line and column numbers from an exception; the boxed Integer results permit null.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

public interface IXmlReaderExceptionBslInterface<TException> {

    // Методы

    Integer getXmlLineNumber(TException exception);

    Integer getXmlColumnNumber(TException exception);

}

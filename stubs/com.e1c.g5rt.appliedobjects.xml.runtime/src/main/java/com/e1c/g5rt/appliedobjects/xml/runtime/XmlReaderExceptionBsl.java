// Stand-in for the platform's XML runtime: XmlReaderException, which the reader throws for
// malformed XML, and where the parser found the fault.
package com.e1c.g5rt.appliedobjects.xml.runtime;

import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.IXmlReaderExceptionBslInterface;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

public final class XmlReaderExceptionBsl implements IXmlReaderExceptionBslInterface<XmlReaderExceptionBsl.Failure> {

	public static final XmlReaderExceptionBsl INSTANCE = new XmlReaderExceptionBsl();

	/**
	 * The reader's exception, with the parser's as its cause.
	 */
	public static final class Failure extends RuntimeException {

		Failure(XMLStreamException cause) {
			super(cause.getMessage(), cause);
		}

		// StAX gives -1, or no location at all, where it does not know.
		private Integer position(boolean line) {
			Location location = ((XMLStreamException) getCause()).getLocation();
			int position = location == null ? -1 : line ? location.getLineNumber() : location.getColumnNumber();
			return position < 0 ? null : position;
		}
	}

	private XmlReaderExceptionBsl() {
	}

	@Override
	public Integer getXmlLineNumber(Failure exception) {
		return exception.position(true);
	}

	@Override
	public Integer getXmlColumnNumber(Failure exception) {
		return exception.position(false);
	}
}

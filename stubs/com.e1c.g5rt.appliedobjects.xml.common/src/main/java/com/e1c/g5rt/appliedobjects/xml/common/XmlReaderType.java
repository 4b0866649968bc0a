// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XmlReader type.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class XmlReaderType extends G5TypeSpec {

	public static final XmlReaderType INSTANCE = new XmlReaderType();

	private XmlReaderType() {
		super("XmlReader");
	}
}

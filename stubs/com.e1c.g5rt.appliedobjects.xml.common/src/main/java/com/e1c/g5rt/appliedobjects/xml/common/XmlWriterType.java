// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XmlWriter type.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class XmlWriterType extends G5TypeSpec {

	public static final XmlWriterType INSTANCE = new XmlWriterType();

	private XmlWriterType() {
		super("XmlWriter");
	}
}

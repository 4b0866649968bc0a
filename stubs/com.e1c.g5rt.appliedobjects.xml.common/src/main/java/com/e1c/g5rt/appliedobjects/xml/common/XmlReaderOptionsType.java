// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XmlReaderOptions type.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class XmlReaderOptionsType extends G5TypeSpec {

	public static final XmlReaderOptionsType INSTANCE = new XmlReaderOptionsType();

	private XmlReaderOptionsType() {
		super("XmlReaderOptions");
	}
}

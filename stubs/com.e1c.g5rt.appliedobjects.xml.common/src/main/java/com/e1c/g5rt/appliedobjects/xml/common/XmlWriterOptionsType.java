// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XmlWriterOptions type.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class XmlWriterOptionsType extends G5TypeSpec {

	public static final XmlWriterOptionsType INSTANCE = new XmlWriterOptionsType();

	private XmlWriterOptionsType() {
		super("XmlWriterOptions");
	}
}

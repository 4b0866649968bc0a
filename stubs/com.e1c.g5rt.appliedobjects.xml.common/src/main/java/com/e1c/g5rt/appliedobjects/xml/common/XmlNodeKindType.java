// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XmlNodeKind type.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class XmlNodeKindType extends G5TypeSpec {

	public static final XmlNodeKindType INSTANCE = new XmlNodeKindType();

	private XmlNodeKindType() {
		super("XmlNodeKind");
	}
}

// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the types that the
// XML library declares.
package com.e1c.g5rt.appliedobjects.xml.common;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;

public final class XmlTypesProvider implements ITypesProvider {

	public static final XmlTypesProvider INSTANCE = new XmlTypesProvider();

	private XmlTypesProvider() {
	}

	@Override
	public List<G5TypeSpec> getTypes() {
		return List.of(XmlReaderType.INSTANCE, XmlReaderOptionsType.INSTANCE, XmlWriterType.INSTANCE,
				XmlWriterOptionsType.INSTANCE, XmlReaderBslExceptionType.INSTANCE, XmlNodeKindType.INSTANCE);
	}
}

package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The runtime jobs, through the Rt meta objects, over a recording implementation of each Bsl
 * interface.
 */
class RtMetaObjectTest {

	private static final Object RECEIVER = new Object();

	@Test
	void writeDocumentTypePassesEachArgumentUnderItsOwnName() {
		Recorder recorder = new Recorder();
		XmlWriterRtMetaObject writer = new XmlWriterRtMetaObject(recorder.as(IXmlWriterBslInterface.class));
		// Name, InternalSubset, SystemId, PublicId, as XmlWriterCtMetaObject declares them.
		writer.callMethodN(12, RECEIVER, new Object[] { "html", "subset", "system", "public" }, null);
		// writeDocumentType(xmlWriter, localName, publicId, systemId, subset)
		assertEquals(Arrays.asList(RECEIVER, "html", "public", "system", "subset"), recorder.arguments);
	}
}

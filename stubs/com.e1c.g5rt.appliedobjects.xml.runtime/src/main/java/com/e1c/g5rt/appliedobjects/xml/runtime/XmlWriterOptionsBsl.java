// Stand-in for the platform's XML runtime: XmlWriterOptions. By default the writer neither
// indents nor writes an element with no content as <a/>.
package com.e1c.g5rt.appliedobjects.xml.runtime;

import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.IXmlWriterOptionsBslInterface;

public final class XmlWriterOptionsBsl implements IXmlWriterOptionsBslInterface<XmlWriterOptionsBsl.Options> {

	public static final XmlWriterOptionsBsl INSTANCE = new XmlWriterOptionsBsl();

	public static final class Options {
		boolean addIndents;
		boolean allowEmptyNodes;
	}

	private XmlWriterOptionsBsl() {
	}

	@Override
	public boolean getAddIndents(Options options) {
		return options.addIndents;
	}

	@Override
	public void setAddIndents(Options options, boolean value) {
		options.addIndents = value;
	}

	@Override
	public boolean getAllowEmptyNodes(Options options) {
		return options.allowEmptyNodes;
	}

	@Override
	public void setAllowEmptyNodes(Options options, boolean value) {
		options.allowEmptyNodes = value;
	}

	@Override
	public Options constructor() {
		return new Options();
	}
}

// Stand-in for the platform's XML runtime: XmlReaderOptions. The defaults are StAX's own: every
// node and every whitespace kept, entity references replaced.
package com.e1c.g5rt.appliedobjects.xml.runtime;

import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.IXmlReaderOptionsBslInterface;

public final class XmlReaderOptionsBsl implements IXmlReaderOptionsBslInterface<XmlReaderOptionsBsl.Options> {

	public static final XmlReaderOptionsBsl INSTANCE = new XmlReaderOptionsBsl();

	public static final class Options {
		boolean ignoreWhitespacesInValues;
		boolean ignoreWhitespaceNodes;
		boolean replaceEntityReferences = true;
	}

	private XmlReaderOptionsBsl() {
	}

	@Override
	public boolean getIgnoreWhitespacesInValues(Options options) {
		return options.ignoreWhitespacesInValues;
	}

	@Override
	public void setIgnoreWhitespacesInValues(Options options, boolean value) {
		options.ignoreWhitespacesInValues = value;
	}

	@Override
	public boolean getIgnoreWhitespaceNodes(Options options) {
		return options.ignoreWhitespaceNodes;
	}

	@Override
	public void setIgnoreWhitespaceNodes(Options options, boolean value) {
		options.ignoreWhitespaceNodes = value;
	}

	@Override
	public boolean getReplaceEntityReferences(Options options) {
		return options.replaceEntityReferences;
	}

	@Override
	public void setReplaceEntityReferences(Options options, boolean value) {
		options.replaceEntityReferences = value;
	}

	@Override
	public Options constructor() {
		return new Options();
	}
}

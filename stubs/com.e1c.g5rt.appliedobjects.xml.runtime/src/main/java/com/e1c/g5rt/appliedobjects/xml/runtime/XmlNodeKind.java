// Stand-in for the platform's XML runtime: the values of the XmlNodeKind type.
package com.e1c.g5rt.appliedobjects.xml.runtime;

public enum XmlNodeKind {
	StartElement, EndElement, Text, CDataSection, Comment, ProcessingInstruction, DocumentTypeDefinition,
	EntityReference
}

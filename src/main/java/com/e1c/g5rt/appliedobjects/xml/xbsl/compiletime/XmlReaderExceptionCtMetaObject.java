/*
 * Declares to the compiler the two read-only properties of the XML reader exception type: the line
 * and column number, each Number or Undefined and named in English and Russian. The single
 * INSTANCE builds the list once, and XmlReaderExceptionRtMetaObject reads it to create its runtime
 * properties.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import static com.e1c.g5rt.types.G5TypeSet.typeSet;
import static com.e1c.g5rt.utils.common.Term.term;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty.prop;
import static java.util.Collections.emptySet;

import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderBslExceptionType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

@SuppressWarnings({ "java:S116", "java:S1192", "java:S6548" })
public final class XmlReaderExceptionCtMetaObject extends CompileMetaObjectBase {

	private XmlReaderExceptionCtMetaObject() {
		super();
	}

	// Declared above INSTANCE because building INSTANCE runs createPropertiesList, which reads
	// OWNER; in the reverse order it would still be null.
	public static final G5TypeSpec OWNER = XmlReaderBslExceptionType.INSTANCE;

	public static final XmlReaderExceptionCtMetaObject INSTANCE = new XmlReaderExceptionCtMetaObject();

	private final List<ICompileTimeMetaProperty> properties = createPropertiesList();

	// Order matters: the runtime object answers property number 0 with the line and 1 with the
	// column, so the entries here must keep that order.
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(2)
			.add(prop(OWNER, term("XmlLineNumber", "НомерСтрокиXml"),
				null,
				typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.add(prop(OWNER, term("XmlColumnNumber", "НомерКолонкиXml"),
				null,
				typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
				/* isWritable= */false,
				emptySet()))
			.build();
	}

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	public G5TypeSpec owner() {
		return OWNER;
	}

}

/*
 * Describes to the compiler the options object for the XML writer: two Boolean properties,
 * AddIndents and AllowEmptyNodes, and a constructor without parameters.
 * XmlWriterOptionsRtMetaObject builds its runtime properties and constructor from INSTANCE. Its
 * getPropertyN and setPropertyN rely on the list positions 0 and 1 set here.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class XmlWriterOptionsCtMetaObject extends CompileMetaObjectBase {

	private XmlWriterOptionsCtMetaObject() {
	}

	/**
	 * Declared before INSTANCE because constructing INSTANCE runs createPropertiesList, which
	 * reads OWNER, and static fields are set in textual order.
	 */
	public static final G5TypeSpec OWNER = XmlWriterOptionsType.INSTANCE;

	public static final XmlWriterOptionsCtMetaObject INSTANCE = new XmlWriterOptionsCtMetaObject();

	/**
	 * Each prop call passes the owner, the bilingual name, a null, a Boolean type set, true and an
	 * empty set. The order of the two adds is the property numbering that the runtime switch
	 * relies on.
	 */
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(2)
				.add(CompileTimeMetaProperty.prop(OWNER, Term.term("AddIndents", "ИспользоватьОтступы"), null,
						G5TypeSet.typeSet(BooleanG5Type.INSTANCE), true, Collections.emptySet()))

				.add(CompileTimeMetaProperty.prop(OWNER, Term.term("AllowEmptyNodes", "РазрешитьПустыеЭлементы"),
						null, G5TypeSet.typeSet(BooleanG5Type.INSTANCE), true, Collections.emptySet()))

				.build();
	}

	private final List<ICompileTimeMetaProperty> properties = createPropertiesList();

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	@Override
	public G5TypeSpec owner() {
		return OWNER;
	}

	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return ctors;
	}

	/**
	 * A single entry with no parameter arrays, matching create case 0, which calls
	 * impl.constructor() with no arguments.
	 */
	private static List<CompileTimeMetaConstructor> createConstructorList() {
		return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(1)
				.add(CompileTimeMetaConstructor.ctor(OWNER, Collections.emptySet()))
				.build();
	}

	private final List<CompileTimeMetaConstructor> ctors = createConstructorList();
}

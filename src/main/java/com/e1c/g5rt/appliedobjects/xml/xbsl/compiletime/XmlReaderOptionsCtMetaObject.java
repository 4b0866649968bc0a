/*
 * Describes the XML reader options type for compile time. One shared instance lists three Boolean
 * properties and one constructor, all tied to the same owner type spec. The runtime meta object
 * builds its own lists from this instance, so the order of entries here sets the index numbers its
 * dispatch switches use. Both lists are built once while the instance is constructed and cannot be
 * changed afterwards.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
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

public final class XmlReaderOptionsCtMetaObject extends CompileMetaObjectBase {

    /**
     * This must stay declared before INSTANCE. Building INSTANCE runs the list factories, which
     * read OWNER, and static fields initialize in textual order. Moving it below INSTANCE would
     * leave the properties and the constructor with a null owner.
     */
    public static final G5TypeSpec OWNER = XmlReaderOptionsType.INSTANCE;
    public static final XmlReaderOptionsCtMetaObject INSTANCE = new XmlReaderOptionsCtMetaObject();

    private final List<ICompileTimeMetaProperty> properties = createPropertiesList();
    private final List<CompileTimeMetaConstructor> ctors = createConstructorList();

	private XmlReaderOptionsCtMetaObject(){
	}

    /**
     * Each entry pairs an English and a Russian name. Its position (0, 1, 2) is the number that
     * the runtime getPropertyN and setPropertyN switch on, so reordering or inserting entries here
     * shifts that mapping.
     */
    private static List<ICompileTimeMetaProperty> createPropertiesList() {
        return ImmutableList
                .<ICompileTimeMetaProperty>builderWithExpectedSize(3)
                .add(CompileTimeMetaProperty.prop(
                        OWNER,
                        Term.term("IgnoreWhitespacesInValues", "ИгнорироватьПробелыВЗначениях"),
                        null,
                        G5TypeSet.typeSet(BooleanG5Type.INSTANCE),
                        true,
                        Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(
                        OWNER,
                        Term.term("IgnoreWhitespaceNodes", "ИгнорироватьПробельныеСимволы"),
                        null,
                        G5TypeSet.typeSet(BooleanG5Type.INSTANCE),
                        true,
                        Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(
                        OWNER,
                        Term.term("ReplaceEntityReferences", "ЗаменятьСсылкиНаСущность"),
                        null,
                        G5TypeSet.typeSet(BooleanG5Type.INSTANCE),
                        true,
                        Collections.emptySet()))
                .build();
    }

    /**
     * The same immutable list is returned on every call, so callers share it but cannot modify it.
     */
    @Override
    public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return properties;
    }

	 public G5TypeSpec owner() {
		return OWNER;
	}


	@Override
	 public List<? extends IParameterCollection> getMetaConstructors() {
		return ctors;
	}

    /**
     * The single entry is index 0, which the runtime create switch maps to a no-argument
     * impl.constructor() call.
     */
    private static List<CompileTimeMetaConstructor> createConstructorList() {
        return ImmutableList
                .<CompileTimeMetaConstructor>builderWithExpectedSize(1)
                .add(CompileTimeMetaConstructor.ctor(
                        OWNER,
                        Collections.emptySet())).build();
    }
}

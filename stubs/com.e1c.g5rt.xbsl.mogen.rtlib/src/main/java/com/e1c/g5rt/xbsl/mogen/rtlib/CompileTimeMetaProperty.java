// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: a compile-time property.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Collection;
import java.util.Set;

public record CompileTimeMetaProperty(G5TypeSpec owner, Term name, String description,
		Collection<? extends IG5Type> types, boolean isWritable, Set<?> flags) implements ICompileTimeMetaProperty {

	public static CompileTimeMetaProperty prop(G5TypeSpec owner, Term name, String description,
			Collection<? extends IG5Type> types, boolean isWritable, Set<?> flags) {
		return new CompileTimeMetaProperty(owner, name, description, types, isWritable, flags);
	}
}

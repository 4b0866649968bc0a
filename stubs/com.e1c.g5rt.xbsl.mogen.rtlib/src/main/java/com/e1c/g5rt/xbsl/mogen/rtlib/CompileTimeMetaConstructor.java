// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: a compile-time constructor.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

public record CompileTimeMetaConstructor(G5TypeSpec owner, Collection<? extends IG5Type>[] parameterTypes,
		String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterFlags, Set<?> flags)
		implements IParameterCollection {

	public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Collection<? extends IG5Type>[] parameterTypes,
			String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterFlags, Set<?> flags) {
		return new CompileTimeMetaConstructor(owner, parameterTypes, parameterNames, defaultValues, parameterFlags,
				flags);
	}

	/**
	 * A constructor with no parameters.
	 */
	@SuppressWarnings("unchecked")
	public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Set<?> flags) {
		return ctor(owner, new Collection[0], new String[0][], new Object[0], new Set[0], flags);
	}
}

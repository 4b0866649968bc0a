// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: builds compile-time methods.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

public final class CompileTimeMetaMethods {

	private CompileTimeMetaMethods() {
	}

	private record Method(G5TypeSpec owner, Term name, String description,
			Collection<? extends IG5Type> returnTypes, Collection<? extends IG5Type>[] parameterTypes,
			String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterFlags, Set<?> flags)
			implements ICompileTimeMetaMethod {
	}

	public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, String description,
			Collection<? extends IG5Type> returnTypes, Collection<? extends IG5Type>[] parameterTypes,
			String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterFlags, Set<?> flags) {
		return new Method(owner, name, description, returnTypes, parameterTypes, parameterNames, defaultValues,
				parameterFlags, flags);
	}

	/**
	 * A method with no parameters.
	 */
	@SuppressWarnings("unchecked")
	public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, String description,
			Collection<? extends IG5Type> returnTypes, Set<?> flags) {
		return meth(owner, name, description, returnTypes, new Collection[0], new String[0][], new Object[0],
				new Set[0], flags);
	}

	/**
	 * A method with no parameters and no result.
	 */
	public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, String description, Set<?> flags) {
		return meth(owner, name, description, Set.of(), flags);
	}
}

// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: a method as the compiler sees it. A method with no result has no return types.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;

import java.util.Collection;

public interface ICompileTimeMetaMethod extends IParameterCollection {

	Term name();

	Collection<? extends IG5Type> returnTypes();
}

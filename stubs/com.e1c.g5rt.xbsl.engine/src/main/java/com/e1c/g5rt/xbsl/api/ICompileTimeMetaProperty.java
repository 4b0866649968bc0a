// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: a property as the compiler sees it.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;

import java.util.Collection;

public interface ICompileTimeMetaProperty {

	Term name();

	Collection<? extends IG5Type> types();

	boolean isWritable();
}

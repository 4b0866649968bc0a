// Stand-in for the platform module com.e1c.g5rt.types: a type of the script language.
package com.e1c.g5rt.types;

public interface IG5Type {
}

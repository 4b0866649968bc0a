// Stand-in for the platform module com.e1c.g5rt.types: the script language's types, only what this project calls.
module com.e1c.g5rt.types {
	requires transitive com.google.common;

	exports com.e1c.g5rt.types;
	exports com.e1c.g5rt.types.base;
}

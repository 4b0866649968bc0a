// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: the script engine's API, only what
// this project calls.
module com.e1c.g5rt.xbsl.engine {
	requires transitive com.e1c.g5rt.types;
	requires transitive com.e1c.g5rt.utils.common;

	exports com.e1c.g5rt.xbsl.api;
}

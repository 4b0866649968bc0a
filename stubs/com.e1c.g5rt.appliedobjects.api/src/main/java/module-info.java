// Stand-in for the platform module com.e1c.g5rt.appliedobjects.api: how a standard library's
// part of the environment meets the compiler, only what this project calls.
module com.e1c.g5rt.appliedobjects.api {
	requires transitive com.e1c.g5rt.xbsl.engine;

	exports com.e1c.g5rt.appliedobjects.api;
}

// Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: what generated meta objects
// are built from, only what this project calls.
module com.e1c.g5rt.xbsl.mogen.rtlib {
	requires transitive com.e1c.g5rt.xbsl.engine;

	exports com.e1c.g5rt.xbsl.mogen.rtlib;
}

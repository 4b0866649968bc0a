// Stand-in for the platform module com.e1c.g5rt.appliedobjects.stream.common: the stream types,
// only what this project calls.
module com.e1c.g5rt.appliedobjects.stream.common {
	requires transitive com.e1c.g5rt.types;

	exports com.e1c.g5rt.appliedobjects.stream.common;
}

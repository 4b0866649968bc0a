// Stand-in for the platform module com.e1c.g5rt.appliedobjects.xml.common: the XML types, only
// what this project calls.
module com.e1c.g5rt.appliedobjects.xml.common {
	requires transitive com.e1c.g5rt.appliedobjects.api;

	exports com.e1c.g5rt.appliedobjects.xml.common;
}

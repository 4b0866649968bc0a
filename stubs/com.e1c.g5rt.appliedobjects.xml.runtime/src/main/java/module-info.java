// Stand-in for the platform's XML runtime: the implementation of the IXml*BslInterface types that
// the runtime hands to the Rt meta objects, over the JDK's javax.xml.stream.
module com.e1c.g5rt.appliedobjects.xml.runtime {
	requires transitive com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;
	requires transitive java.xml;

	exports com.e1c.g5rt.appliedobjects.xml.runtime;
}

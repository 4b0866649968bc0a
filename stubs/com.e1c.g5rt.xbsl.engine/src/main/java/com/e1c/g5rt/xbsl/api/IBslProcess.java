// Stand-in for the platform module com.e1c.g5rt.xbsl.engine: the script process that every call passes through.
package com.e1c.g5rt.xbsl.api;

public interface IBslProcess {
}

/**
 * Defines the module that exports the compile-time XML interfaces and an api package.
 */
module com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime {

    // With requires transitive, any module that reads this one also reads this dependency.
    requires transitive com.e1c.annotations;
    requires com.e1c.g5i18n;
    requires transitive auto.service.annotations;

    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.utils.common;

    // These plain requires stay internal, so dependents gain no access to them through this
    // module.
    requires com.e1c.g5rt.xbsl.utils;
    requires com.e1c.g5rt.xbsl.mogen.utils;
    requires com.e1c.g5rt.xbsl.mogen.annotations;

    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;

    requires transitive com.e1c.g5rt.xbsl.engine;

    requires transitive com.e1c.g5rt.appliedobjects.api;
    requires transitive com.e1c.g5rt.appliedobjects.stream.common;
    requires transitive com.e1c.g5rt.appliedobjects.xml.common;

    exports com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;
    exports com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.api;
}

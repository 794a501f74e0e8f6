/*
 * Exposes a native count through getCPUCount, and forces CQJNIBaseObj to be initialized when
 * CPUCount itself is initialized, before any call to getCPUCount.
 */
package com.bravoria.clearquest.cqjni;

public class CPUCount {
    /************************************************************************
    * static initializer - force loading of CQJNIBaseObj
    ************************************************************************/
    private static final Object jnibase = classForName("com.bravoria.clearquest.cqjni.CQJNIBaseObj");
    
    public static native long getCPUCount();


    /**
    * classForName, for use by static initializers
    */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch ( java.lang.ClassNotFoundException exc ) {
            // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, because a
            // static field initializer may not throw a checked exception.
            throw new NoClassDefFoundError( exc.getMessage() );
        }
    }

}

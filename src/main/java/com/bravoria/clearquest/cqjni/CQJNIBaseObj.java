package com.bravoria.clearquest.cqjni;

/**
 * The base of every wrapper. Loading it loads the native library cqjni, which binds the native
 * methods of this package; each wrapper's native half is released when the wrapper is collected.
 */
public abstract class CQJNIBaseObj implements Cloneable {
    /************************************************************************
    * static initializer - load the native library
    ************************************************************************/
    static {
        // Runs once, when the first wrapper class is initialized; if cqjni is not found, the
        // UnsatisfiedLinkError escapes that initialization.
        System.loadLibrary("cqjni");
    }

    /************************************************************************
    * native half
    ************************************************************************/
    protected abstract void realDetach() throws CQException;

    /**
     * Nothing else calls realDetach, so the native half lives as long as the wrapper does.
     */
    protected void finalize() throws Throwable {
        // The JVM ignores an exception thrown from finalize, so a CQException here never reaches
        // any caller.
        realDetach();
    }
}

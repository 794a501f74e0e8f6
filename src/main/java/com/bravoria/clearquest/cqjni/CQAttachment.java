/*
 * Wraps one native attachment. Its file name, size, description and display name are read through
 * native calls, the description can also be set, and Load takes a file name and returns a boolean.
 * Construction and cloning follow the same pattern as the other wrappers: _jni_initialize for new
 * objects, and _jni_clone for copies made by super.clone().
 */
package com.bravoria.clearquest.cqjni;

public class CQAttachment extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQAttachment() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQAttachment clonemyguts); 
    public Object clone() throws CloneNotSupportedException {
        CQAttachment x = (CQAttachment)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native String GetClassName() throws CQException;
    public synchronized native String GetFileName() throws CQException;
    /**
     * The size is a 64-bit long, so large values need no narrowing on the Java side.
     */
    public synchronized native long GetFileSize() throws CQException;
    public synchronized native String GetDescription() throws CQException;
    public synchronized native void SetDescription(String description) throws CQException;
    public synchronized native String GetDisplayName() throws CQException;
    public synchronized native boolean Load(String fileName) throws CQException;
}

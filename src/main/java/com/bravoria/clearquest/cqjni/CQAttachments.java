/*
 * Wraps a native list of CQAttachment objects. Count, Item and ItemByName read it, Add and
 * AddAttachment grow it, Delete removes an entry by index, and Exists tests for a file name. Each
 * call is a separate synchronized native call on this instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQAttachments extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQAttachments() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQAttachments clonemyguts); 
    public Object clone() throws CloneNotSupportedException {
        CQAttachments x = (CQAttachments)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native long Count() throws CQException;
    public synchronized native CQAttachment Item(long index) throws CQException;
    public synchronized native CQAttachment ItemByName(String fileName) throws CQException;
    public synchronized native void Add(CQAttachment Item) throws CQException;
    /**
     * There are two ways to add: Add takes an existing CQAttachment, while AddAttachment takes a
     * file name and a description and returns a boolean.
     */
    public synchronized native boolean AddAttachment(String fileName, String description) throws CQException;
    /**
     * Delete reports its outcome as a boolean, and CQException is declared as well, so callers
     * have two results to check.
     */
    public synchronized native boolean Delete(long index) throws CQException;
    public synchronized native boolean Exists(String fileName) throws CQException;
}

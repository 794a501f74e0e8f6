/*
 * Wraps one native attachment field. Through synchronized native calls it gives the field name, a
 * header of display names as a String array, and the CQAttachments collection for the field.
 */
package com.bravoria.clearquest.cqjni;

public class CQAttachmentField extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQAttachmentField() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQAttachmentField clonemyguts); 
    /**
     * The copy is made before _jni_clone runs because it is that call's argument.
     */
    public Object clone() throws CloneNotSupportedException {
        CQAttachmentField x = (CQAttachmentField)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native String GetClassName() throws CQException;
    public synchronized native String[] GetDisplayNameHeader() throws CQException;
    /**
     * This class caches nothing, so each GetAttachments call goes back to native code and returns
     * whatever wrapper that call produces.
     */
    public synchronized native CQAttachments GetAttachments() throws CQException;
    public synchronized native String GetFieldName() throws CQException;
}

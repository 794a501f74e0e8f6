/*
 * Wraps a native collection of CQAttachmentField objects. It is read by Count, by Item with a
 * position or by ItemByName, and extended with Add. All access is synchronized on the collection
 * instance, so a Count and a later Item call are two separate locked calls.
 */
package com.bravoria.clearquest.cqjni;

public class CQAttachmentFields extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQAttachmentFields() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQAttachmentFields clonemyguts); 
    public Object clone() throws CloneNotSupportedException {
        CQAttachmentFields x = (CQAttachmentFields)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native long Count() throws CQException;
    /**
     * Nothing here checks the index against Count, so range handling rests with the native call.
     */
    public synchronized native CQAttachmentField Item(long index) throws CQException;
    public synchronized native CQAttachmentField ItemByName(String FieldName) throws CQException;
    /**
     * Add takes an existing wrapper; the Java side keeps no list of its own, so Count reflects
     * only what the native call reports.
     */
    public synchronized native void Add(CQAttachmentField AttachField) throws CQException;
}

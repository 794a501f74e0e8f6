/*
 * Handle for a form whose data is read out as a string by two getters, one of which takes a
 * CQSession. The Java class keeps no reference to the session it is given.
 */
package com.bravoria.clearquest.cqjni;

public class CQForm extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQForm rhs);
    public CQForm() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQForm result = (CQForm) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native String GetFormDataAsXML()  throws CQException;
	public synchronized native String GetFormDataAsXMLForUser(CQSession pSession)  throws CQException;
 };

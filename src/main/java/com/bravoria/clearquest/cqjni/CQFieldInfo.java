/*
 * Getter-only handle for one field that reports its name, type, requiredness, value and status
 * codes. It also carries six boolean change flags, one for value and one for validity at each of
 * three scopes: set-value, group and action. Codes come back as long, and the value comes back
 * either as one string or as a string array.
 */
package com.bravoria.clearquest.cqjni;

public class CQFieldInfo extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQFieldInfo rhs);
    public CQFieldInfo() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQFieldInfo result = (CQFieldInfo) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native String GetName()  throws CQException;
	public synchronized native long GetType()  throws CQException;
	public synchronized native long GetRequiredness()  throws CQException;
	public synchronized native long GetValueStatus()  throws CQException;
	public synchronized native long GetValidationStatus()  throws CQException;
	public synchronized native String GetMessageText()  throws CQException;
	public synchronized native String GetValue()  throws CQException;
	public synchronized native String[] GetValueAsList()  throws CQException;
	/**
	 * The three scopes here match CQEntity's GetFieldsUpdatedThisSetValue,
	 * GetFieldsUpdatedThisGroup and GetFieldsUpdatedThisAction.
	 */
	public synchronized native boolean ValidityChangedThisSetValue()  throws CQException;
	public synchronized native boolean ValueChangedThisSetValue()  throws CQException;
	public synchronized native boolean ValueChangedThisGroup()  throws CQException;
	public synchronized native boolean ValueChangedThisAction()  throws CQException;
	public synchronized native boolean ValidityChangedThisGroup()  throws CQException;
	public synchronized native boolean ValidityChangedThisAction()  throws CQException;
 };

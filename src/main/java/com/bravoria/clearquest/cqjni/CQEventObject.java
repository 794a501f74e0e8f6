/*
 * Native-backed handle exposing event data through getters only: a long event type, three strings
 * and a boolean. Because there are no setters, every value comes from the native object behind the
 * handle.
 */
package com.bravoria.clearquest.cqjni;

public class CQEventObject extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQEventObject rhs);
    public CQEventObject() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQEventObject result = (CQEventObject) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native long EventType()  throws CQException;
	public synchronized native String ItemName()  throws CQException;
	public synchronized native String StringItem()  throws CQException;
	public synchronized native String EditText()  throws CQException;
	public synchronized native boolean CheckState()  throws CQException;
 };

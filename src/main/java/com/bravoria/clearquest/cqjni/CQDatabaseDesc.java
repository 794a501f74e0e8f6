/*
 * Native-backed handle that offers getters only, for names, a connect string, a master flag, a
 * description and login strings. Each getter is a synchronized native call that may throw
 * CQException. The constructor and clone follow the same two-step native setup and copy pattern as
 * the other handle classes in this package.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabaseDesc extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQDatabaseDesc rhs);
    public CQDatabaseDesc() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQDatabaseDesc result = (CQDatabaseDesc) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native String GetDatabaseName()  throws CQException;
	public synchronized native String GetDatabaseSetName()  throws CQException;
	public synchronized native String GetDatabaseConnectString()  throws CQException;
	public synchronized native boolean GetIsMaster()  throws CQException;
	public synchronized native String GetDescription()  throws CQException;
	public synchronized native String GetLogin()  throws CQException;
	public synchronized native String GetPassword()  throws CQException;
 };

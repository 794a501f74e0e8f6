/*
 * Collection handle for CQDatabaseDesc objects kept in native code, with a count, lookup by long
 * index or by name, and Add. Each call is synchronized on the collection, but a loop over Count
 * and Item spans several calls and is not atomic, so another thread's Add can change the count
 * mid-loop.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabaseDescs extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQDatabaseDescs rhs);
    public CQDatabaseDescs() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQDatabaseDescs result = (CQDatabaseDescs) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native long Count()  throws CQException;
	public synchronized native CQDatabaseDesc Item(long Index)  throws CQException;
	public synchronized native CQDatabaseDesc ItemByName(String bstrName)  throws CQException;
	public synchronized native void Add(CQDatabaseDesc pDatabaseDesc)  throws CQException;
 };

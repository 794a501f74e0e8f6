/*
 * Native-backed handle working with CQSession, CQEntity and CQResultSet objects. SetSession and
 * ClearSession store nothing in a Java field, so any session link kept between calls lives in
 * native code. Every method is synchronized on this handle, so two threads cannot drive one
 * instance at the same moment.
 */
package com.bravoria.clearquest.cqjni;

public class CQEmailRules extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQEmailRules rhs);
    public CQEmailRules() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQEmailRules result = (CQEmailRules) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native CQEntity GetRule(CQResultSet pResultSet)  throws CQException;
	public synchronized native void SetSession(CQSession pSession)  throws CQException;
	public synchronized native void ProcessEmailRules(CQEntity pEntity)  throws CQException;
	public synchronized native String[] GetPublicQueries()  throws CQException;
	public synchronized native void ClearSession()  throws CQException;
	public synchronized native void ResetCache()  throws CQException;
}

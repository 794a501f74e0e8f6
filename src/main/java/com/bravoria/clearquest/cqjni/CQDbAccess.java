/*
 * Handle for work done through native code. Open takes two strings, Execute and FetchLong each
 * take a string and return a long, and Close takes nothing. The Java class keeps no open or closed
 * flag of its own, so any required order among Open, the other calls and Close is enforced, if at
 * all, by native code.
 */
package com.bravoria.clearquest.cqjni;

public class CQDbAccess extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQDbAccess rhs);
    public CQDbAccess() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQDbAccess result = (CQDbAccess) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native void Open(String dbSetID, String pwd)  throws CQException;
	public synchronized native void Close()  throws CQException;
	public synchronized native boolean GetAutoCommitMode()  throws CQException;
	public synchronized native void SetAutoCommitMode(boolean pVal)  throws CQException;
	public synchronized native void SetDefaultAutoCommitMode(boolean pVal)  throws CQException;
	/**
	 * The requested count is a 64-bit long that is passed on without any Java check, so zero or a
	 * negative value reaches native code unchanged.
	 */
	public synchronized native long AllocateIds(long nIdsToAllocate)  throws CQException;
	public synchronized native long Execute(String sqlCmdStr)  throws CQException;
	public synchronized native long FetchLong(String sqlQueryStr)  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
 };

/*
 * Java-side handle whose state lives in native code. The constructor asks native code to set the
 * handle up, and every other public member is a synchronized native method, so calls on one
 * instance run one at a time under that instance's monitor. Paired getters and setters cover
 * strings, longs and string arrays. Other calls hand back further handles such as CQUsers,
 * CQGroups and CQSchemaRev. Failures on the native side reach callers as the checked CQException,
 * which each public method declares.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabase extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQDatabase rhs);
    /**
     * Native setup runs before the constructor returns; because _jni_initialize is synchronized,
     * it holds the new object's monitor while it runs.
     */
    public CQDatabase() {_jni_initialize();}
    /**
     * Copying takes two steps: super.clone() makes the Java-level copy, then _jni_clone runs on
     * this original with the copy as its argument, so native code sees both objects. The cast
     * throws ClassCastException if super.clone() returns another class, and the monitor held
     * during _jni_clone is the original's, not the copy's.
     */
    public Object clone() throws CloneNotSupportedException{
         CQDatabase result = (CQDatabase) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native long GetVendor()  throws CQException;
	public synchronized native void SetVendor(long pVal)  throws CQException;
	public synchronized native String GetName()  throws CQException;
	public synchronized native void SetName(String pVal)  throws CQException;
	public synchronized native String GetDescription()  throws CQException;
	public synchronized native void SetDescription(String pVal)  throws CQException;
	public synchronized native String GetDatabaseName()  throws CQException;
	public synchronized native void SetDatabaseName(String pVal)  throws CQException;
	public synchronized native String GetServer()  throws CQException;
	public synchronized native void SetServer(String pVal)  throws CQException;
	public synchronized native String GetROLogin()  throws CQException;
	public synchronized native void SetROLogin(String pVal)  throws CQException;
	public synchronized native String GetROPassword()  throws CQException;
	public synchronized native void SetROPassword(String pVal)  throws CQException;
	public synchronized native String GetRWLogin()  throws CQException;
	public synchronized native void SetRWLogin(String pVal)  throws CQException;
	public synchronized native String GetRWPassword()  throws CQException;
	public synchronized native void SetRWPassword(String pVal)  throws CQException;
	public synchronized native String GetDBOLogin()  throws CQException;
	public synchronized native void SetDBOLogin(String pVal)  throws CQException;
	public synchronized native String GetDBOPassword()  throws CQException;
	public synchronized native void SetDBOPassword(String pVal)  throws CQException;
	public synchronized native long GetCheckTimeoutInterval()  throws CQException;
	/**
	 * No sign or range check happens in Java, so zero or a negative long reaches native code
	 * exactly as passed; the same holds for SetTimeoutInterval.
	 */
	public synchronized native void SetCheckTimeoutInterval(long pVal)  throws CQException;
	public synchronized native long GetTimeoutInterval()  throws CQException;
	public synchronized native void SetTimeoutInterval(long pVal)  throws CQException;
	public synchronized native CQUsers GetSubscribedUsers()  throws CQException;
	public synchronized native CQGroups GetSubscribedGroups()  throws CQException;
	public synchronized native CQSchemaRev GetSchemaRev()  throws CQException;
	public synchronized native String[] GetConnectHosts()  throws CQException;
	/**
	 * Arrays are set as a whole and there is no per-element setter, so changing one entry means
	 * reading the array, editing it and setting it back; SetConnectProtocols works the same way.
	 */
	public synchronized native void SetConnectHosts(String[] ppVal)  throws CQException;
	public synchronized native String[] GetConnectProtocols()  throws CQException;
	public synchronized native void SetConnectProtocols(String[] ppVal)  throws CQException;
	public synchronized native void SetInitialSchemaRev(CQSchemaRev pVal)  throws CQException;
	public synchronized native void Upgrade(CQSchemaRev SchemaRev)  throws CQException;
	public synchronized native String ApplyPropertyChanges(boolean ValidateOnly)  throws CQException;
	public synchronized native String ApplyPropertyChangesWithCopy(boolean ValidateOnly)  throws CQException;
	public synchronized native void UpgradeMasterUserInfo()  throws CQException;
	public synchronized native void ApplyTimeoutValuesToDb()  throws CQException;
	public synchronized native boolean IsMaster()  throws CQException;
	public synchronized native String GetConnectOptions()  throws CQException;
	public synchronized native void SetConnectOptions(String pVal)  throws CQException;
	public synchronized native long GetDatabaseFeatureLevel()  throws CQException;
 };

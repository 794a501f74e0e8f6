/*
 * Wraps the native entry object from which sessions and helpers are obtained. CreateUserSession,
 * CreateAdminSession, CreateProductInfo and CreateEmailRules return new wrappers. SessionLogon
 * returns a CQSession built from connection arguments and a flags value, and SessionLogoff takes a
 * session and flags. Other methods query the host platform, get and set a session timer poll
 * interval and a diagnostic output file, and get and set a return-string mode, all as synchronized
 * native calls on this instance.
 */
package com.bravoria.clearquest.cqjni;

public class CQClearQuest extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQClearQuest() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQClearQuest clonemyguts); 
    public Object clone() throws CloneNotSupportedException {
        CQClearQuest x = (CQClearQuest)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native String GetClassName() throws CQException;
    public synchronized native CQSession CreateUserSession() throws CQException;
    public synchronized native CQAdminSession CreateAdminSession() throws CQException;
    public synchronized native CQProductInfo CreateProductInfo() throws CQException;
    public synchronized native CQEmailRules CreateEmailRules() throws CQException;
    /**
     * flags is a long, so OR-ed int constants from CQConstants widen into it; for example,
     * CQ_SESSION_LOGON_NO_CACHE | CQ_SESSION_LOGON_NO_DIALOG is 2 | 4 = 6.
     */
    public synchronized native CQSession SessionLogon(String databaseSetName, String userName, String password, String server, String repository, long flags) throws CQException;
    /**
     * The logoff flags are a separate long; the CQ_SESSION_LOGOFF_ values are 0 and 1.
     */
    public synchronized native void SessionLogoff(CQSession session, long flags) throws CQException;
    public synchronized native boolean IsWindows() throws CQException;
    public synchronized native boolean IsUnix() throws CQException;
    /**
     * The poll interval is a raw long, and Java checks neither its unit nor its range.
     */
    public synchronized native long GetSessionTimerPollInterval() throws CQException;
    public synchronized native void SetSessionTimerPollInterval(long interval) throws CQException;
    public synchronized native void SetDiagnosticOutput(String outputFileName) throws CQException;
    public synchronized native long GetPerlReturnStringMode() throws CQException;
    public synchronized native void SetPerlReturnStringMode(long returnStringMode) throws CQException;
    public synchronized native String EchoString(String stringIn) throws CQException;
    public synchronized native String GetDiagnosticOutputFile() throws CQException;
}

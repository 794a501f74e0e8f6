/*
 * Native-backed collection of CQDatabase handles with Count, Item by long index, ItemByName and
 * Add. The Java side does no bounds or null checks, so an out-of-range index or a null name goes
 * to native code as is, and any error comes back as CQException.
 */
package com.bravoria.clearquest.cqjni;

public class CQDatabases extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQDatabases rhs);
    public CQDatabases() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQDatabases result = (CQDatabases) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native long Count()  throws CQException;
	public synchronized native CQDatabase Item(long Index)  throws CQException;
	public synchronized native CQDatabase ItemByName(String bstrName)  throws CQException;
	public synchronized native void Add(CQDatabase pDatabase)  throws CQException;
 };

/*
 * Collection of CQFieldFilter handles. AddFieldFilter builds and returns a new filter from a path,
 * a long operator, a value array and a prompt flag, and Remove takes an index and returns a
 * boolean. Count, Item and Remove each lock only for their own call, so removing in a loop over
 * indexes needs the caller's own synchronized block on the collection to stay atomic.
 */
package com.bravoria.clearquest.cqjni;

public class CQFieldFilters extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQFieldFilters rhs);
    public CQFieldFilters() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQFieldFilters result = (CQFieldFilters) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native long Count()  throws CQException;
	public synchronized native CQFieldFilter Item(long Index)  throws CQException;
	public synchronized native CQFieldFilter ItemByName(String bstrName)  throws CQException;
	public synchronized native CQFieldFilter AddFieldFilter(String bstrFieldPath, long CompOp, String[] paValues, boolean Prompt)  throws CQException;
	public synchronized native boolean Remove(long Index)  throws CQException;
};

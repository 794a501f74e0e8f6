/*
 * Native-backed collection of CQEntityDef handles with Count, Item by long index, ItemByName and
 * Add. Each call is synchronized on its own, so a sequence of calls needs an outer lock on the
 * collection to stay consistent across threads.
 */
package com.bravoria.clearquest.cqjni;

public class CQEntityDefs extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQEntityDefs rhs);
    public CQEntityDefs() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQEntityDefs result = (CQEntityDefs) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native long Count()  throws CQException;
	public synchronized native CQEntityDef Item(long Index)  throws CQException;
	public synchronized native CQEntityDef ItemByName(String bstrName)  throws CQException;
	public synchronized native void Add(CQEntityDef pEntityDef)  throws CQException;
};

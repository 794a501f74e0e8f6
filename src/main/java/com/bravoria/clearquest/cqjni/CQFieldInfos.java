/*
 * Native-backed collection of CQFieldInfo handles with Count, Item by long index, ItemByName and
 * Add. No Java field caches the items, so each Item call goes to native code again.
 */
package com.bravoria.clearquest.cqjni;

public class CQFieldInfos extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQFieldInfos rhs);
    public CQFieldInfos() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQFieldInfos result = (CQFieldInfos) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native long Count()  throws CQException;
	public synchronized native CQFieldInfo Item(long Index)  throws CQException;
	public synchronized native CQFieldInfo ItemByName(String bstrName)  throws CQException;
	public synchronized native void Add(CQFieldInfo pFieldInfo)  throws CQException;
 };

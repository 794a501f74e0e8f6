/*
 * Node handle in a tree of filters. Each node has a long boolean operator, a parent link, children
 * reached by index and a CQFieldFilters collection. AddChild takes an operator and returns a
 * CQFilterNode, while GetChildCount and GetChild read the children. No Java field holds any link,
 * so the tree itself lives entirely in native code.
 */
package com.bravoria.clearquest.cqjni;

public class CQFilterNode extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQFilterNode rhs);
    public CQFilterNode() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQFilterNode result = (CQFilterNode) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native long GetBoolOp()  throws CQException;
	public synchronized native void SetBoolOp(long pVal)  throws CQException;
	public synchronized native CQFilterNode GetParent()  throws CQException;
	public synchronized native void SetParent(CQFilterNode pVal)  throws CQException;
	public synchronized native long GetChildCount()  throws CQException;
	public synchronized native CQFieldFilters GetFieldFilters()  throws CQException;
	/**
	 * Each child call locks only this node, not the parent or the child it returns.
	 */
	public synchronized native CQFilterNode AddChild(long BoolOp)  throws CQException;
	public synchronized native CQFilterNode GetChild(long Index)  throws CQException;
	public synchronized native void DeleteChildByIndex(long Index)  throws CQException;
 };

/*
 * Handle for one condition made of a field path, a comparison operator held as a long, a list of
 * value strings and a prompt string. The operator, values and prompt have setters, while the field
 * path and field type can only be read from Java. SetCompOp does no Java-side check, so
 * IsLegalCompOp and GetLegalCompOps are the way to test an operator before setting it.
 */
package com.bravoria.clearquest.cqjni;

public class CQFieldFilter extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQFieldFilter rhs);
    public CQFieldFilter() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQFieldFilter result = (CQFieldFilter) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native String GetFieldPath()  throws CQException;
	public synchronized native long GetCompOp()  throws CQException;
	public synchronized native void SetCompOp(long pVal)  throws CQException;
	public synchronized native String[] GetValues()  throws CQException;
	/**
	 * Replaces the whole value list in one call; changing one value means reading the array with
	 * GetValues, editing it and setting it back.
	 */
	public synchronized native void SetValues(String[] ppsaValues)  throws CQException;
	public synchronized native String GetStringExpression()  throws CQException;
	public synchronized native String GetPrompt()  throws CQException;
	public synchronized native void SetPrompt(String pVal)  throws CQException;
	public synchronized native long GetFieldType()  throws CQException;
	public synchronized native boolean IsLegalCompOp(long CompOp)  throws CQException;
	public synchronized native String[] GetChoiceList()  throws CQException;
	public synchronized native String[] GetLegalCompOps()  throws CQException;
 };

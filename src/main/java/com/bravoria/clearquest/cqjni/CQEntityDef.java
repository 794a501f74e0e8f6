/*
 * Native-backed definition handle that lists field, action, state and hook names, answers boolean
 * checks on a given name, and maps between field names and their database names. Names are passed
 * as plain strings. Results come back as strings, string arrays, longs, booleans or further
 * handles: a CQEntityDef for a field's referenced definition and a CQForm for an action's form.
 * Each call is synchronized on the handle and may throw CQException.
 */
package com.bravoria.clearquest.cqjni;

public class CQEntityDef extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQEntityDef rhs);
    public CQEntityDef() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQEntityDef result = (CQEntityDef) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native String GetName()  throws CQException;
	public synchronized native String[] GetFieldDefNames()  throws CQException;
	public synchronized native String[] GetActionDefNames()  throws CQException;
	public synchronized native String[] GetStateDefNames()  throws CQException;
	/**
	 * The boolean argument is handed to native code unchanged; the Java side does not filter the
	 * result.
	 */
	public synchronized native String[] GetLocalFieldPathNames(boolean All)  throws CQException;
	public synchronized native String[] GetHookDefNames()  throws CQException;
	public synchronized native long GetFieldDefType(String bstrFieldDefName)  throws CQException;
	public synchronized native long GetActionDefType(String bstrActionDefName)  throws CQException;
	public synchronized native long GetType()  throws CQException;
	public synchronized native boolean IsFieldDefName(String bstrName)  throws CQException;
	public synchronized native boolean IsActionDefName(String bstrName)  throws CQException;
	public synchronized native boolean IsStateDefName(String bstrName)  throws CQException;
	public synchronized native boolean IsSystemOwnedFieldDefName(String bstrFieldDefName)  throws CQException;
	public synchronized native boolean IsSecurityContext()  throws CQException;
	public synchronized native boolean CanBeSecurityContext()  throws CQException;
	public synchronized native boolean IsSecurityContextField(String bstrFieldDefName)  throws CQException;
	public synchronized native boolean CanBeSecurityContextField(String bstrFieldDefName)  throws CQException;
	/**
	 * Returns another CQEntityDef, so definitions can be walked from field to referenced
	 * definition, each step being a separate synchronized call on a different handle.
	 */
	public synchronized native CQEntityDef GetFieldReferenceEntityDef(String bstrFieldDefName)  throws CQException;
	/**
	 * Returns a String[] rather than a boolean, even though its name reads like a yes/no question.
	 */
	public synchronized native String[] DoesTransitionExist(String bstrSourceStateDefName, String bstrDestStateDefName)  throws CQException;
	public synchronized native boolean IsFamily()  throws CQException;
	public synchronized native String GetActionDestStateName(String bstrActionDefName)  throws CQException;
	public synchronized native String[] GetActionSourceStateNames(String bstrDestStateDefName)  throws CQException;
	public synchronized native String  GetDbName()  throws CQException;
	public synchronized native String GetFieldHelpText(String bstrFieldDefName)  throws CQException;
	public synchronized native CQForm GetActionDefForm(String bstrActionDefName)  throws CQException;
	/**
	 * This call and LookupFieldDefDbNameByName map between the two name forms in opposite
	 * directions, each in its own native call.
	 */
	public synchronized native String LookupFieldDefNameByDbName(String bstrDBName)  throws CQException;
	public synchronized native String LookupFieldDefDbNameByName(String bstrFieldDefName)  throws CQException;
	/**
	 * Unlike CQEntity.GetFieldRequiredness, which takes only a field name, this one also takes an
	 * action name and returns the same long type.
	 */
	public synchronized native long GetFieldRequiredness(String bstrFieldDefName, String bstrActionDefName)  throws CQException;

};

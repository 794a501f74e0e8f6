/*
 * Java handle for one record whose data and edit state live in native code; every public method is
 * a synchronized native call that may throw CQException. Fields are addressed by name string, with
 * single reads and writes, list reads, and batch forms that take parallel String arrays. Many edit
 * calls, including SetFieldValue, AddFieldValue, Commit and Validate, return a String, so callers
 * have both that value and the exception to handle. Results also come back as other handles, among
 * them CQFieldInfo, CQFieldInfos, CQLinks, CQSession and CQForm.
 */
package com.bravoria.clearquest.cqjni;

public class CQEntity extends CQJNIBaseObj {
	private synchronized native void _jni_initialize();
	private synchronized native void _jni_clone(CQEntity rhs);
    public CQEntity() {_jni_initialize();}
    public Object clone() throws CloneNotSupportedException{
         CQEntity result = (CQEntity) super.clone();
                     _jni_clone(result);
        return result;
    };
	protected synchronized native void realDetach()  throws CQException;
	public synchronized native String GetClassName()  throws CQException;
	public synchronized native CQAttachmentFields GetAttachmentFields()  throws CQException;
	public synchronized native CQHistoryFields GetHistoryFields()  throws CQException;
	public synchronized native String GetEntityDefName()  throws CQException;
	public synchronized native String[] GetFieldNames()  throws CQException;
	public synchronized native boolean IsEditable()  throws CQException;
	public synchronized native void Revert()  throws CQException;
	public synchronized native long GetFieldType(String bstrFieldName)  throws CQException;
	public synchronized native long GetFieldRequiredness(String bstrFieldName)  throws CQException;
	/**
	 * Returns a String rather than void; AddFieldValue, DeleteFieldValue and the attachment edit
	 * calls share this shape, and the Java side does nothing with the value before handing it
	 * back.
	 */
	public synchronized native String SetFieldValue(String bstrFieldName, String bstrFieldValue)  throws CQException;
	public synchronized native String[] GetFieldChoiceList(String bstrFieldName)  throws CQException;
	public synchronized native String GetDisplayName()  throws CQException;
	public synchronized native long GetType()  throws CQException;
	public synchronized native String LookupStateName()  throws CQException;
	public synchronized native long GetDbId()  throws CQException;
	public synchronized native boolean IsDuplicate()  throws CQException;
	public synchronized native CQEntity GetOriginal()  throws CQException;
	public synchronized native String GetOriginalId()  throws CQException;
	public synchronized native String[] GetLegalActionDefNames()  throws CQException;
	public synchronized native CQSession GetSession()  throws CQException;
	public synchronized native boolean HasDuplicates()  throws CQException;
	public synchronized native boolean IsOriginal()  throws CQException;
	public synchronized native CQLinks GetDuplicates()  throws CQException;
	public synchronized native CQLinks GetAllDuplicates()  throws CQException;
	/**
	 * Commit and Validate both return a String from native code and take no arguments, so they act
	 * on whatever state this handle already holds natively.
	 */
	public synchronized native String Commit()  throws CQException;
	public synchronized native String Validate()  throws CQException;
	public synchronized native String AddFieldValue(String bstrFieldName, String bstrFieldValue)  throws CQException;
	public synchronized native String DeleteFieldValue(String bstrFieldName, String bstrFieldValue)  throws CQException;
	public synchronized native CQFieldInfo GetFieldValue(String bstrFieldName)  throws CQException;
	public synchronized native CQFieldInfo GetFieldOriginalValue(String bstrFieldName)  throws CQException;
	public synchronized native CQFieldInfos GetAllFieldValues()  throws CQException;
	public synchronized native CQFieldInfos GetInvalidFieldValues()  throws CQException;
	public synchronized native CQFieldInfos GetFieldsUpdatedThisSetValue()  throws CQException;
	/**
	 * These three calls report updated fields at different scopes. BeginNewFieldUpdateGroup is a
	 * separate call, and no Java field marks a group, so group boundaries are tracked only in
	 * native code.
	 */
	public synchronized native CQFieldInfos GetFieldsUpdatedThisGroup()  throws CQException;
	public synchronized native CQFieldInfos GetFieldsUpdatedThisAction()  throws CQException;
	public synchronized native void BeginNewFieldUpdateGroup()  throws CQException;
	public synchronized native long GetFieldChoiceType(String bstrFieldName)  throws CQException;
	public synchronized native String FireNamedHook(String bstrHookName, String vArgList)  throws CQException;
	/**
	 * Requiredness travels as a long, the same type that GetFieldRequiredness returns, so a value
	 * read there can be passed back here unchanged.
	 */
	public synchronized native void SetFieldRequirednessForCurrentAction(String bstrFieldName, long nRequiredness)  throws CQException;
	public synchronized native long GetFieldMaxLength(String bstrFieldName)  throws CQException;
	public synchronized native String GetActionName()  throws CQException;
	public synchronized native long GetActionType()  throws CQException;
	public synchronized native String GetFieldReferencedEntityDefName(String bstrFieldName)  throws CQException;
	public synchronized native String GetDefaultActionName()  throws CQException;
	/**
	 * Replaces the choice list for one field with a whole String[] in a single call; there is no
	 * per-entry add or remove here.
	 */
	public synchronized native void SetFieldChoiceList(String bstrFieldName, String[] pValueList)  throws CQException;
	public synchronized native void InvalidateFieldChoiceList(String bstrFieldName)  throws CQException;
	public synchronized native void Reload()  throws CQException;	
	public synchronized native boolean SiteHasMastership()  throws CQException;	

	// ALL Attachment
	public synchronized native String AddAttachmentFieldValue(String bstrFieldName, String bstrFileName, String bstrDescription)  throws CQException;	
	public synchronized native String DeleteAttachmentFieldValue(String bstrFieldName, String bstrAttachmentFieldId)  throws CQException;
	public synchronized native String EditAttachmentFieldDescription(String bstrFieldName, String bstrAttachmentFieldId, String bstrDescription)  throws CQException;
	/**
	 * Unlike the other attachment calls, which return a String, this one returns a long.
	 */
	public synchronized native long LoadAttachment(String bstrFieldName, String bstrAttachmentFieldId, String bstrFileName)  throws CQException;
	public synchronized native String[] GetAttachmentDisplayNameHeader(String bstrFieldName)  throws CQException;
	public synchronized native CQForm  GetActionDefForm(String bstrActionDefName)  throws CQException;
    public synchronized native void EditEntity(String bstrActionName)  throws CQException;

    public synchronized native String  GetFieldStringValue(String bstrFieldName)  throws CQException;
    public synchronized native String[]  GetFieldStringValueAsList(String bstrFieldName)  throws CQException;

    /**
     * Batch read: the whole name array is handled in one native call under a single hold of the
     * monitor, so no other thread's call on this entity can fall between the individual reads.
     */
    public synchronized native String[]  GetFieldStringValues(String[] psaFieldNames)  throws CQException;

    /**
     * Batch write with two parallel arrays; the Java side does not compare their lengths, so a
     * mismatch or a null array reaches native code unchanged.
     */
    public synchronized native String[]  SetFieldValues(String[] psaFieldNames, String[] psaValues)  throws CQException;
    
    public synchronized native String  GetFieldHelpText(String bstrFieldName) throws CQException;
     
    
 	public synchronized native CQFieldInfos GetFieldsUpdatedThisEntireAction()  throws CQException;
 	public synchronized native String[]  GetLegalAccessibleActionDefNames()  throws CQException;
}

/*
 * Wraps a native administration session. The constructor calls _jni_initialize, and clone makes a
 * Java-level copy and then hands it to _jni_clone. Every public method other than clone is a
 * native call that returns Strings, booleans, longs, String arrays or further wrappers such as
 * CQUser and CQDatabase. Every native method is synchronized, so calls on one instance run one at
 * a time under that instance's monitor, while separate instances do not block each other. Nothing
 * in this class checks that Logon was called before the other methods.
 */
package com.bravoria.clearquest.cqjni;

public class CQAdminSession extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    /**
     * Each new session gets one native _jni_initialize call, made while holding the new object's
     * monitor and before the constructor returns.
     */
    public CQAdminSession() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQAdminSession clonemyguts); 
    /**
     * super.clone() must come first because _jni_clone takes the copy as its argument; since
     * _jni_clone is an instance method of the original, it locks the original's monitor, not the
     * copy's.
     */
    public Object clone() throws CloneNotSupportedException {
	CQAdminSession x = (CQAdminSession)super.clone();
	_jni_clone(x);
	return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native String GetClassName() throws CQException;
    public synchronized native void Logon(String userLoginName, String userPassword, String databaseName) throws CQException;
    /**
     * The plural getters return collection wrappers, while GetUser, GetGroup and GetDatabase look
     * up one item by name.
     */
    public synchronized native CQUsers GetUsers() throws CQException;
    public synchronized native CQGroups GetGroups() throws CQException;
    public synchronized native CQDatabases GetDatabases() throws CQException;
    public synchronized native CQSchemas GetSchemas() throws CQException;
    public synchronized native CQUser GetUser(String userLoginName) throws CQException;
    public synchronized native CQGroup GetGroup(String groupName) throws CQException;
    public synchronized native CQDatabase GetDatabase(String databaseName) throws CQException;
    /**
     * CreateUser, CreateGroup and CreateDatabase take only a name and return the wrapper for the
     * new item.
     */
    public synchronized native CQUser CreateUser(String userLoginName) throws CQException;
    public synchronized native CQGroup CreateGroup(String groupName) throws CQException;
    public synchronized native CQDatabase CreateDatabase(String databaseName) throws CQException;
    public synchronized native void DeleteDatabase(String databaseName) throws CQException;
    /**
     * Connection details travel as separate Strings in a fixed order, so swapping two arguments
     * still compiles; InstallAddDbSetEx below takes seven such Strings.
     */
    public synchronized native String InstallAddDbSet(String dbsetName, String dbmsType, String dbName, String dbServer, String dbOwner, String dbUserName) throws CQException;
    public synchronized native String InstallDropDbSet(String dbsetName) throws CQException;
    public synchronized native String[] GetLastSchemaRepoInfo(String dbName, String dbServer, String dbOwner, String dbUserName, String password) throws CQException;
    public synchronized native void AddSchemaRepoLocationFile(String schemaRepoLocationFile) throws CQException;
    public synchronized native void DropSchemaRepoLocationFile(String schemaRepoLocationFile) throws CQException;
    public synchronized native String[] LookupSchemaRepoLocationFiles() throws CQException;
    public synchronized native String RegisterSchemaRepoFromFile(String schemaRepoLocationFile) throws CQException;
    public synchronized native boolean IsReplicated() throws CQException;
    public synchronized native boolean IsMultisiteActivated() throws CQException;
    /**
     * The ByDbSet variants take the same arguments as GetLastSchemaRepoInfo and
     * RegisterSchemaRepoFromFile, plus a leading dbsetName.
     */
    public synchronized native String[] GetLastSchemaRepoInfoByDbSet(String dbsetName, String dbName, String dbServer, String dbOwner, String dbUserName, String password) throws CQException;
    public synchronized native String RegisterSchemaRepoFromFileByDbSet(String dbsetName, String schemaRepoLocationFile) throws CQException;
    public synchronized native String GetLocalReplicaName() throws CQException;
    public synchronized native String[] GetReplicaNames() throws CQException;
    /**
     * Code-page checks come in two forms: IsStringInCQDataCodePage answers with a boolean, while
     * ValidateStringInCQDataCodePage returns a String.
     */
    public synchronized native boolean IsStringInCQDataCodePage(String aString) throws CQException;
    public synchronized native boolean CQDataCodePageIsSet() throws CQException;
    public synchronized native boolean IsUnsupportedClientCodePage() throws CQException;
    public synchronized native boolean IsClientCodePageCompatibleWithCQDataCodePage() throws CQException;
    public synchronized native String GetCQDataCodePage() throws CQException;
    public synchronized native String GetClientCodePage() throws CQException;
    public synchronized native String ValidateStringInCQDataCodePage(String aString) throws CQException;
    /**
     * The algorithm is passed and returned as a raw long, so any int constant widens to it without
     * a cast, and the Java side applies no range check.
     */
    public synchronized native void SetAuthenticationAlgorithm(long iAuthenticationAlgorithm) throws CQException;
    public synchronized native long GetAuthenticationAlgorithm() throws CQException;
    
    public synchronized native CQUser CreateUserLDAPAuthenticated(String userLoginName, String LDAPStringGUID) throws CQException;
    public synchronized native String GetUserLoginName() throws CQException;
    public synchronized native String ValidateUserCredentials(String aUsername, String aPassword) throws CQException;
    public synchronized native String GetAuthenticationLoginName() throws CQException;
    public synchronized native boolean IsSiteWorkingMaster() throws CQException;
    public synchronized native long GetCQLDAPMap() throws CQException;
    public synchronized native String InstallAddDbSetEx(String dbSetName, String dbmsType, String DbmsMachineName, String AdminSchemaName, String RepositorySchemaName, String RepositorySchemaPassword, String ScriptOutPutFile) throws CQException;
    public synchronized native String InstallDropDbSetEx(String dbsetName) throws CQException;
    public synchronized native String InstallRefreshDbSetEx(String dbSetName) throws CQException;
    /**
     * A setter and getter pair over one boolean; no Java field holds the value, so every read goes
     * through the native call.
     */
    public synchronized native void SetLoadAllUsersAtLogon(boolean bLoadAllUsersAtLogon) throws CQException;
    public synchronized native boolean GetLoadAllUsersAtLogon() throws CQException;
}

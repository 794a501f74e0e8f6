import com.bravoria.clearquest.cqjni.CQAdminSession;
import com.bravoria.clearquest.cqjni.CQClearQuest;
import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQSession;

/**
 * Makes the entry object, echoes a string, logs on a user session and an admin session, and prints
 * what comes back.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        CQClearQuest cq = new CQClearQuest();
        System.out.println("echoed: " + cq.EchoString("hello from Java"));

        // Any CQException from a logon ends main, which declares throws Exception.
        CQSession session = cq.SessionLogon("SAMPL", "alice", "secret", "", "",
                CQConstants.CQ_SESSION_LOGON_NO_DIALOG);
        System.out.println("user session for alice on SAMPL: " + session.getClass().getSimpleName());

        CQAdminSession admin = cq.CreateAdminSession();
        // Logon takes the login name first and SAMPL last, the reverse of SessionLogon above.
        admin.Logon("admin", "", "SAMPL");
        System.out.println("admin session: " + admin.GetClassName() + " logged on as " + admin.GetUserLoginName());
    }
}

/*
 * Checks the entry object, user and admin sessions, and databases through their public calls. Each
 * admin test builds its own session with admin(), so databases, users and db sets made in one test
 * are not looked up in another. Install and validate calls are checked for both outcomes: an empty
 * string on success, and a message or an exception on failure.
 */
package com.bravoria.clearquest.cqjni;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The entry object, user and admin sessions, and databases. */
class SessionsTest {
    @Test
    void entryObjectAnswersForThePlatformAndKeepsTheDiagnosticFile() throws Exception {
        CQClearQuest cq = new CQClearQuest();
        assertEquals(System.getProperty("os.name").startsWith("Windows"), cq.IsWindows());
        // Exactly one of the two platform checks is expected to be true.
        assertNotEquals(cq.IsWindows(), cq.IsUnix());
        cq.SetDiagnosticOutput("/tmp/cq.log");
        assertEquals("/tmp/cq.log", cq.GetDiagnosticOutputFile());
    }

    @Test
    void userSessionIsReusedUntilEnded() throws Exception {
        CQClearQuest cq = new CQClearQuest();
        // The reuse and no-dialog flags combine by bitwise OR.
        int reuse = CQConstants.CQ_SESSION_LOGON_USE_EXISTING | CQConstants.CQ_SESSION_LOGON_NO_DIALOG;
        CQSession first = cq.SessionLogon("SAMPL", "alice", "", "", "", CQConstants.CQ_SESSION_LOGON_NEW_SESSION);
        // A second NEW_SESSION logon for the same database and user is expected to give a
        // different object.
        assertNotSame(first, cq.SessionLogon("SAMPL", "alice", "", "", "", CQConstants.CQ_SESSION_LOGON_NEW_SESSION));
        CQSession latest = cq.SessionLogon("SAMPL", "alice", "", "", "", reuse);
        // A reuse logon for the same database and user hands back the same object again; another
        // user gets a different one.
        assertSame(latest, cq.SessionLogon("SAMPL", "alice", "", "", "", reuse));
        assertNotSame(latest, cq.SessionLogon("SAMPL", "bob", "", "", "", reuse));

        cq.SessionLogoff(latest, CQConstants.CQ_SESSION_LOGOFF_ALLOW_REUSE);
        // ALLOW_REUSE leaves the session open for the next reuse logon; END_SESSION below ends it,
        // so the logon after it gets a new session.
        assertSame(latest, cq.SessionLogon("SAMPL", "alice", "", "", "", reuse));
        cq.SessionLogoff(latest, CQConstants.CQ_SESSION_LOGOFF_END_SESSION);
        assertNotSame(latest, cq.SessionLogon("SAMPL", "alice", "", "", "", reuse));
    }

    /**
     * Logs a new admin session on as admin with an empty password on SAMPL; each call makes a
     * separate session.
     */
    private static CQAdminSession admin() throws Exception {
        CQAdminSession admin = new CQClearQuest().CreateAdminSession();
        admin.Logon("admin", "", "SAMPL");
        return admin;
    }

    @Test
    void adminSessionMakesFindsAndDeletesDatabases() throws Exception {
        CQAdminSession admin = admin();
        assertEquals("admin", admin.GetUserLoginName());
        assertEquals("admin", admin.GetAuthenticationLoginName());
        // An empty login name is expected to make Logon throw.
        assertThrows(CQException.class, () -> new CQAdminSession().Logon("", "", "SAMPL"));

        CQDatabase made = admin.CreateDatabase("TEST");
        made.SetDescription("test database");
        CQDatabase found = admin.GetDatabases().ItemByName("TEST");
        // The list hands back the very object CreateDatabase made, so the description set
        // afterwards is visible through it.
        assertSame(made, found);
        assertEquals("TEST", found.GetName());
        assertEquals("test database", found.GetDescription());
        assertSame(made, admin.GetDatabase("TEST"));
        // A second database of the same name is rejected.
        assertThrows(CQException.class, () -> admin.CreateDatabase("TEST"));

        admin.DeleteDatabase("TEST");
        // Zero because this session made only TEST.
        assertEquals(0, admin.GetDatabases().Count());
        assertThrows(CQException.class, () -> admin.GetDatabase("TEST"));
        // Looking up or deleting a name that is gone throws.
        assertThrows(CQException.class, () -> admin.DeleteDatabase("TEST"));
    }

    @Test
    void adminSessionMakesUsersAndGroups() throws Exception {
        CQAdminSession admin = admin();
        CQUser alice = admin.CreateUser("alice");
        CQUser ldap = admin.CreateUserLDAPAuthenticated("bob", "guid-1");
        CQGroup group = admin.CreateGroup("testers");
        assertSame(alice, admin.GetUser("alice"));
        // LDAP-authenticated and plain users are both found by the same GetUser lookup.
        assertSame(ldap, admin.GetUser("bob"));
        assertSame(group, admin.GetGroup("testers"));
        assertThrows(CQException.class, () -> admin.CreateUser("alice"));
        // Groups are looked up apart from users, so a user's name is not a group.
        assertThrows(CQException.class, () -> admin.GetGroup("alice"));

        // On success the login name comes back; an unknown user throws.
        assertEquals("alice", admin.ValidateUserCredentials("alice", "secret"));
        assertThrows(CQException.class, () -> admin.ValidateUserCredentials("carol", "secret"));
    }

    @Test
    void adminSessionKeepsDbSetsAndSchemaRepoFiles() throws Exception {
        CQAdminSession admin = admin();
        // Install calls answer "" on success.
        assertEquals("", admin.InstallAddDbSet("SET1", "H2", "db", "server", "owner", "user"));
        assertEquals("", admin.InstallAddDbSetEx("SET2", "H2", "host", "admin", "repo", "pw", "out.sql"));
        assertEquals("", admin.InstallRefreshDbSetEx("SET1"));
        assertEquals("", admin.InstallDropDbSet("SET1"));
        // Dropping SET1 a second time, or refreshing it once dropped, gives a message naming the
        // set.
        assertTrue(admin.InstallDropDbSet("SET1").contains("SET1"));
        assertTrue(admin.InstallRefreshDbSetEx("SET1").contains("SET1"));
        assertEquals("", admin.InstallDropDbSetEx("SET2"));

        admin.AddSchemaRepoLocationFile("a.loc");
        admin.RegisterSchemaRepoFromFile("b.loc");
        admin.RegisterSchemaRepoFromFileByDbSet("SET1", "c.loc");
        admin.DropSchemaRepoLocationFile("a.loc");
        // Only the dropped file is gone; the other two remain in the order they were added.
        assertArrayEquals(new String[] {"b.loc", "c.loc"}, admin.LookupSchemaRepoLocationFiles());
    }

    @Test
    void adminSessionChecksTheDataCodePage() throws Exception {
        CQAdminSession admin = admin();
        // The client code page is expected to be the JVM's default charset name.
        assertEquals(java.nio.charset.Charset.defaultCharset().name(), admin.GetClientCodePage());
        assertEquals(admin.GetClientCodePage().equals(admin.GetCQDataCodePage()),
                admin.IsClientCodePageCompatibleWithCQDataCodePage());
        String fits = "plain text";
        // Two characters outside ASCII, which the test expects the data code page not to hold.
        String doesNot = "\u65e5\u672c";
        assertTrue(admin.IsStringInCQDataCodePage(fits));
        assertEquals("", admin.ValidateStringInCQDataCodePage(fits));
        assertFalse(admin.IsStringInCQDataCodePage(doesNot));
        // The validate form gives a non-empty message where the check form gives false.
        assertNotEquals("", admin.ValidateStringInCQDataCodePage(doesNot));
    }

    @Test
    void databaseKeepsItsPropertiesAndSchemaRev() throws Exception {
        CQDatabase db = new CQDatabase();
        db.SetConnectHosts(new String[] {"host1", "host2"});
        assertArrayEquals(new String[] {"host1", "host2"}, db.GetConnectHosts());
        // Before any rev is set, repeated calls still give the same object.
        assertSame(db.GetSchemaRev(), db.GetSchemaRev());

        CQSchemaRev initial = new CQSchemaRev();
        CQSchemaRev next = new CQSchemaRev();
        db.SetInitialSchemaRev(initial);
        assertSame(initial, db.GetSchemaRev());
        // Upgrade replaces the current schema rev with the one given.
        db.Upgrade(next);
        assertSame(next, db.GetSchemaRev());
        // An empty string means the changes were applied.
        assertEquals("", db.ApplyPropertyChanges(false));
    }
}

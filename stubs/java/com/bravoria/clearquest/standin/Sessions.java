/*
 * STAND-IN, a part of StandIn (see there): the particular rules for the entry object, sessions,
 * the admin session and databases. It keeps no passwords and checks none.
 */
package com.bravoria.clearquest.standin;

import static com.bravoria.clearquest.standin.StandIn.byName;
import static com.bravoria.clearquest.standin.StandIn.find;
import static com.bravoria.clearquest.standin.StandIn.kept;
import static com.bravoria.clearquest.standin.StandIn.make;
import static com.bravoria.clearquest.standin.StandIn.state;

import com.bravoria.clearquest.cqjni.CQAdminSession;
import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQDatabase;
import com.bravoria.clearquest.cqjni.CQDatabases;
import com.bravoria.clearquest.cqjni.CQEmailRules;
import com.bravoria.clearquest.cqjni.CQException;
import com.bravoria.clearquest.cqjni.CQGroup;
import com.bravoria.clearquest.cqjni.CQGroups;
import com.bravoria.clearquest.cqjni.CQProductInfo;
import com.bravoria.clearquest.cqjni.CQSession;
import com.bravoria.clearquest.cqjni.CQUser;
import com.bravoria.clearquest.cqjni.CQUsers;
import com.bravoria.clearquest.standin.StandIn.Rule;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Sessions {
    /** The data code page of the stand-in; the client code page is the JVM's default charset. */
    private static final Charset DATA_CODE_PAGE = StandardCharsets.ISO_8859_1;

    private Sessions() {
    }

    static void rules(Map<String, Rule> rules) {
        rules.put("CQClearQuest.CreateUserSession", (s, self, a) -> make(CQSession.class));
        rules.put("CQClearQuest.CreateAdminSession", (s, self, a) -> make(CQAdminSession.class));
        rules.put("CQClearQuest.CreateProductInfo", (s, self, a) -> make(CQProductInfo.class));
        rules.put("CQClearQuest.CreateEmailRules", (s, self, a) -> make(CQEmailRules.class));
        rules.put("CQClearQuest.EchoString", (s, self, a) -> a[0]);
        // the sessions this object logged on, by db set and user, until one is ended
        rules.put("CQClearQuest.SessionLogon", (s, self, a) -> {
            requireName(a[1]);
            Map<Object, Object> sessions = s.map("Sessions");
            String key = a[0] + "\n" + a[1];
            if (((Long) a[5] & CQConstants.CQ_SESSION_LOGON_USE_EXISTING) != 0 && sessions.containsKey(key)) {
                return sessions.get(key);
            }
            CQSession session = make(CQSession.class);
            state(session).put("DatabaseSetName", a[0]);
            state(session).put("UserName", a[1]);
            sessions.put(key, session);
            return session;
        });
        rules.put("CQClearQuest.SessionLogoff", (s, self, a) ->
                (Long) a[1] == CQConstants.CQ_SESSION_LOGOFF_END_SESSION && s.map("Sessions").values().remove(a[0]));
        rules.put("CQClearQuest.IsWindows", (s, self, a) -> isWindows());
        rules.put("CQClearQuest.IsUnix", (s, self, a) -> !isWindows());
        rules.put("CQClearQuest.SetDiagnosticOutput", (s, self, a) -> s.put("DiagnosticOutputFile", a[0]));

        rules.put("CQAdminSession.Logon", (s, self, a) -> {
            requireName(a[0]);
            s.put("UserLoginName", a[0]);
            return s.put("AuthenticationLoginName", a[0]);
        });
        named(rules, "User", CQUsers.class, CQUser.class);
        named(rules, "Group", CQGroups.class, CQGroup.class);
        named(rules, "Database", CQDatabases.class, CQDatabase.class);
        rules.put("CQAdminSession.CreateUserLDAPAuthenticated", rules.get("CQAdminSession.CreateUser"));
        rules.put("CQAdminSession.DeleteDatabase", (s, self, a) -> {
            List<Object> databases = state(kept(s, "Databases", CQDatabases.class)).items();
            return databases.remove(byName(databases, a[0]));
        });
        rules.put("CQAdminSession.ValidateUserCredentials", (s, self, a) ->
                state(byName(state(kept(s, "Users", CQUsers.class)).items(), a[0])).get("Name"));

        rules.put("CQAdminSession.AddSchemaRepoLocationFile", (s, self, a) -> s.list("SchemaRepoLocationFiles").add(a[0]));
        rules.put("CQAdminSession.DropSchemaRepoLocationFile", (s, self, a) -> s.list("SchemaRepoLocationFiles").remove(a[0]));
        rules.put("CQAdminSession.LookupSchemaRepoLocationFiles", (s, self, a) ->
                s.list("SchemaRepoLocationFiles").toArray(new String[0]));
        rules.put("CQAdminSession.RegisterSchemaRepoFromFile", (s, self, a) -> {
            s.list("SchemaRepoLocationFiles").add(a[0]);
            return "";
        });
        rules.put("CQAdminSession.RegisterSchemaRepoFromFileByDbSet", (s, self, a) -> {
            s.list("SchemaRepoLocationFiles").add(a[1]);
            return "";
        });

        Rule addDbSet = (s, self, a) -> {
            s.list("DbSets").add(a[0]);
            return "";
        };
        Rule dropDbSet = (s, self, a) -> s.list("DbSets").remove(a[0]) ? "" : noDbSet(a[0]);
        rules.put("CQAdminSession.InstallAddDbSet", addDbSet);
        rules.put("CQAdminSession.InstallAddDbSetEx", addDbSet);
        rules.put("CQAdminSession.InstallDropDbSet", dropDbSet);
        rules.put("CQAdminSession.InstallDropDbSetEx", dropDbSet);
        rules.put("CQAdminSession.InstallRefreshDbSetEx", (s, self, a) -> s.list("DbSets").contains(a[0]) ? "" : noDbSet(a[0]));

        rules.put("CQAdminSession.GetClientCodePage", (s, self, a) -> Charset.defaultCharset().name());
        rules.put("CQAdminSession.GetCQDataCodePage", (s, self, a) -> DATA_CODE_PAGE.name());
        rules.put("CQAdminSession.IsClientCodePageCompatibleWithCQDataCodePage", (s, self, a) ->
                Charset.defaultCharset().equals(DATA_CODE_PAGE));
        rules.put("CQAdminSession.IsStringInCQDataCodePage", (s, self, a) -> inDataCodePage(a[0]));
        rules.put("CQAdminSession.ValidateStringInCQDataCodePage", (s, self, a) ->
                inDataCodePage(a[0]) ? "" : "not in the data code page " + DATA_CODE_PAGE.name() + ": " + a[0]);

        rules.put("CQDatabase.SetInitialSchemaRev", (s, self, a) -> s.put("SchemaRev", a[0]));
        rules.put("CQDatabase.Upgrade", (s, self, a) -> s.put("SchemaRev", a[0]));
    }

    /** CreateX makes an X with that Name in what GetXs returns; GetX finds it by name. */
    private static void named(Map<String, Rule> rules, String x, Class<?> collection, Class<?> type) {
        rules.put("CQAdminSession.Create" + x, (s, self, a) -> {
            List<Object> items = state(kept(s, x + "s", collection)).items();
            if (find(items, a[0]) != null) throw new CQException(x + " " + a[0] + " exists already");
            Object made = make(type);
            state(made).put("Name", a[0]);
            items.add(made);
            return made;
        });
        rules.put("CQAdminSession.Get" + x, (s, self, a) -> byName(state(kept(s, x + "s", collection)).items(), a[0]));
    }

    private static void requireName(Object userName) throws CQException {
        if (userName == null || userName.equals("")) throw new CQException("no user name");
    }

    private static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }

    private static String noDbSet(Object name) {
        return "no db set named " + name;
    }

    private static boolean inDataCodePage(Object text) {
        return DATA_CODE_PAGE.newEncoder().canEncode((String) text);
    }
}

/*
 * STAND-IN, a part of StandIn (see there): the particular rules for query filters, charts and raw
 * SQL access. The SQL is run as it is given, on an in-memory H2 database named by the db set. A
 * chart is a blank image of the size set: there is no data behind it to draw.
 */
package com.bravoria.clearquest.standin;

import static com.bravoria.clearquest.standin.StandIn.item;
import static com.bravoria.clearquest.standin.StandIn.kept;
import static com.bravoria.clearquest.standin.StandIn.make;
import static com.bravoria.clearquest.standin.StandIn.removeAt;
import static com.bravoria.clearquest.standin.StandIn.state;

import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQException;
import com.bravoria.clearquest.cqjni.CQFieldFilter;
import com.bravoria.clearquest.cqjni.CQFilterNode;
import com.bravoria.clearquest.standin.StandIn.Rule;
import com.bravoria.clearquest.standin.StandIn.State;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

final class Queries {
    private static final String COMP_OP = "CQ_COMP_OP_";
    /** The next id that AllocateIds hands out, by db set. */
    private static final Map<Object, Long> NEXT_IDS = new HashMap<>();

    private Queries() {
    }

    static void rules(Map<String, Rule> rules) {
        rules.put("CQFilterNode.AddChild", (s, self, a) -> {
            CQFilterNode child = make(CQFilterNode.class);
            state(child).put("BoolOp", a[0]);
            state(child).put("Parent", self);
            s.list("Children").add(child);
            return child;
        });
        rules.put("CQFilterNode.GetChildCount", (s, self, a) -> (long) s.list("Children").size());
        rules.put("CQFilterNode.GetChild", (s, self, a) -> item(s.list("Children"), a[0]));
        rules.put("CQFilterNode.DeleteChildByIndex", (s, self, a) -> s.list("Children").remove(item(s.list("Children"), a[0])));

        rules.put("CQFieldFilters.AddFieldFilter", (s, self, a) -> {
            CQFieldFilter filter = make(CQFieldFilter.class);
            state(filter).put("FieldPath", a[0]);
            state(filter).put("CompOp", a[1]);
            state(filter).put("Values", a[2]);
            s.items().add(filter);
            return filter;
        });
        rules.put("CQFieldFilters.Remove", (s, self, a) -> removeAt(s.items(), a[0]));
        rules.put("CQFieldFilter.IsLegalCompOp", (s, self, a) -> compOps().containsKey(a[0]));
        rules.put("CQFieldFilter.GetLegalCompOps", (s, self, a) -> compOps().values().toArray(new String[0]));
        rules.put("CQFieldFilter.GetStringExpression", (s, self, a) -> {
            long compOp = kept(s, "CompOp", long.class);
            String op = compOps().getOrDefault(compOp, COMP_OP + compOp).substring(COMP_OP.length());
            return kept(s, "FieldPath", String.class) + " " + op + " " + String.join(", ", kept(s, "Values", String[].class));
        });

        rules.put("CQChartMgr.MakePNG", (s, self, a) -> chart(s, "png", a[0]));
        rules.put("CQChartMgr.MakeJPEG", (s, self, a) -> chart(s, "jpeg", a[0]));

        rules.put("CQDbAccess.Open", (s, self, a) -> {
            Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + a[0] + ";DB_CLOSE_DELAY=-1");
            if (s.get("DefaultAutoCommitMode") != null) connection.setAutoCommit((Boolean) s.get("DefaultAutoCommitMode"));
            s.put("DbSet", a[0]);
            return s.put("Connection", connection);
        });
        rules.put("CQDbAccess.Close", (s, self, a) -> {
            connection(s).close();
            return s.remove("Connection");
        });
        rules.put("CQDbAccess.Execute", (s, self, a) -> {
            try (Statement statement = connection(s).createStatement()) {
                statement.execute((String) a[0]);
                return (long) statement.getUpdateCount();
            }
        });
        rules.put("CQDbAccess.FetchLong", (s, self, a) -> {
            try (Statement statement = connection(s).createStatement();
                    ResultSet rows = statement.executeQuery((String) a[0])) {
                rows.next();
                return rows.getLong(1);
            }
        });
        rules.put("CQDbAccess.GetAutoCommitMode", (s, self, a) -> connection(s).getAutoCommit());
        rules.put("CQDbAccess.SetAutoCommitMode", (s, self, a) -> {
            connection(s).setAutoCommit((Boolean) a[0]);
            return null;
        });
        rules.put("CQDbAccess.AllocateIds", (s, self, a) -> {
            connection(s);
            long first = NEXT_IDS.getOrDefault(s.get("DbSet"), 1L);
            NEXT_IDS.put(s.get("DbSet"), first + (Long) a[0]);
            return first;
        });
    }

    /** The CQ_COMP_OP_* constants by value. */
    private static Map<Long, String> compOps() throws IllegalAccessException {
        Map<Long, String> ops = new TreeMap<>();
        for (Field f : CQConstants.class.getFields()) {
            if (f.getName().startsWith(COMP_OP)) ops.put((long) f.getInt(null), f.getName());
        }
        return ops;
    }

    private static boolean chart(State s, String format, Object file) throws Exception {
        if (s.get("ResultSet") == null) return false;
        BufferedImage image = new BufferedImage(kept(s, "Width", long.class).intValue(), kept(s, "Height", long.class).intValue(),
                kept(s, "GrayScale", boolean.class) ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
        return ImageIO.write(image, format, new File((String) file));
    }

    private static Connection connection(State s) throws CQException {
        Connection connection = (Connection) s.get("Connection");
        if (connection == null) throw new CQException("the database is not open");
        return connection;
    }
}

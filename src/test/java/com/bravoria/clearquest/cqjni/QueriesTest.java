/*
 * Four JUnit tests drive query wrappers only through their public calls. They check filter trees
 * by child index, field filters with their expression text and legal operator list, and chart
 * files that are only written once a result set is set. They also check SQL through two CQDbAccess
 * objects opened on one db set, which share table data, an id counter and commit visibility.
 */
package com.bravoria.clearquest.cqjni;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Query filters, charts and raw SQL access. */
class QueriesTest {
    /**
     * Deleting index 0 of two children should leave the second one at index 0, checked by
     * identity.
     */
    @Test
    void filterTreeAddsReadsAndDeletesChildren() throws Exception {
        CQFilterNode root = new CQFilterNode();
        CQFilterNode or = root.AddChild(CQConstants.CQ_BOOL_OP_OR);
        CQFilterNode and = root.AddChild(CQConstants.CQ_BOOL_OP_AND);
        assertEquals(CQConstants.CQ_BOOL_OP_OR, or.GetBoolOp());
        // A child points back to the very object it was added to, checked by identity.
        assertSame(root, or.GetParent());
        assertEquals(2, root.GetChildCount());
        assertSame(and, root.GetChild(1));

        root.DeleteChildByIndex(0);
        assertSame(and, root.GetChild(0));
        // Deleting index 0 left one child, so index 1 is out of range and the call is expected to
        // throw.
        assertThrows(CQException.class, () -> root.GetChild(1));
        assertThrows(CQException.class, () -> root.DeleteChildByIndex(-1));
    }

    @Test
    void fieldFiltersKeepTheirOperatorsAndValues() throws Exception {
        CQFieldFilters filters = new CQFieldFilters();
        CQFieldFilter filter = filters.AddFieldFilter("Priority", CQConstants.CQ_COMP_OP_BETWEEN, new String[] {"1", "3"}, false);
        assertSame(filter, filters.ItemByName("Priority"));
        assertEquals(CQConstants.CQ_COMP_OP_BETWEEN, filter.GetCompOp());
        assertArrayEquals(new String[] {"1", "3"}, filter.GetValues());
        // Expected text: the field path, the operator name without its CQ_COMP_OP_ prefix, then
        // the values joined by a comma and a space.
        assertEquals("Priority BETWEEN 1, 3", filter.GetStringExpression());

        assertTrue(filter.IsLegalCompOp(CQConstants.CQ_COMP_OP_NOT_IN));
        assertFalse(filter.IsLegalCompOp(15));
        List<String> ops = List.of(filter.GetLegalCompOps());
        assertEquals(14, ops.size());
        assertTrue(ops.contains("CQ_COMP_OP_LIKE"));

        // Remove reports an out-of-range index by returning false rather than throwing; the only
        // filter is at index 0.
        assertFalse(filters.Remove(1));
        assertTrue(filters.Remove(0));
        assertEquals(0, filters.Count());
    }

    @Test
    void chartIsWrittenOnceItHasAResultSet(@TempDir Path dir) throws Exception {
        CQChartMgr chart = new CQChartMgr();
        File png = dir.resolve("chart.png").toFile();
        chart.SetWidth(40);
        chart.SetHeight(30);
        chart.SetGrayScale(true);
        assertFalse(chart.MakePNG(png.getPath()));
        // Without a result set, MakePNG gives false and leaves no file behind.
        assertFalse(png.exists());

        chart.SetResultSet(new CQResultSet());
        assertTrue(chart.MakePNG(png.getPath()));
        BufferedImage image = ImageIO.read(png);
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
        // One band means a single gray channel, which comes from SetGrayScale(true).
        assertEquals(1, image.getRaster().getNumBands());
        assertTrue(chart.MakeJPEG(dir.resolve("chart.jpg").toString()));
    }

    @Test
    void sqlRunsOnTheDbSetsDatabase() throws Exception {
        CQDbAccess db = new CQDbAccess();
        // Execute before Open has no connection and is expected to throw.
        assertThrows(CQException.class, () -> db.Execute("CREATE TABLE t (id INT)"));
        db.Open("QUERIES_TEST", "");
        // Update counts: 0 for the table definition, 2 for the two-row insert.
        assertEquals(0, db.Execute("CREATE TABLE defects (id INT PRIMARY KEY, title VARCHAR(80))"));
        assertEquals(2, db.Execute("INSERT INTO defects VALUES (1, 'crash'), (2, 'hang')"));
        assertEquals(2, db.FetchLong("SELECT COUNT(*) FROM defects"));

        CQDbAccess other = new CQDbAccess();
        // This is set before Open so that this connection opens with auto-commit off.
        other.SetDefaultAutoCommitMode(false);
        other.Open("QUERIES_TEST", "");
        assertFalse(other.GetAutoCommitMode());
        long first = db.AllocateIds(5);
        // Ids are counted per db set across objects: db took first to first+4, so other starts at
        // first+5.
        assertEquals(first + 5, other.AllocateIds(3));

        db.SetAutoCommitMode(false);
        db.Execute("INSERT INTO defects VALUES (3, 'leak')");
        // With auto-commit off, the third row is not committed yet, so the other connection still
        // counts 2.
        assertEquals(2, other.FetchLong("SELECT COUNT(*) FROM defects"));
        // JDBC commits an open transaction when auto-commit is switched back on, so the other
        // connection then counts 3 rows.
        db.SetAutoCommitMode(true);
        assertTrue(db.GetAutoCommitMode());
        assertEquals(3, other.FetchLong("SELECT COUNT(*) FROM defects"));

        CQException error = assertThrows(CQException.class, () -> db.Execute("INSERT INTO nowhere VALUES (1)"));
        // Upper-casing lets the check pass whatever case the message gives the table name; the
        // message is also passed as the failure text.
        assertTrue(error.getMessage().toUpperCase().contains("NOWHERE"), error.getMessage());
        db.Close();
        other.Close();
        // After Close the object has no connection, so queries are expected to throw.
        assertThrows(CQException.class, () -> db.FetchLong("SELECT 1"));
    }
}

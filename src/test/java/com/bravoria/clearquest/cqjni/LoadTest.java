/*
 * Three JUnit checks on the native binding: an echo and CPU-count round trip, that a cloned
 * database and a cloned database list keep separate state, and that an out-of-range index and an
 * empty user name both come back as CQException.
 */
package com.bravoria.clearquest.cqjni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The native library loads, binds every wrapper and hands its errors to the caller. */
class LoadTest {
    @Test
    void libraryLoadsAndBinds() throws Exception {
        assertEquals("round trip", new CQClearQuest().EchoString("round trip"));
        assertEquals(Runtime.getRuntime().availableProcessors(), CPUCount.getCPUCount());
    }

    @Test
    void cloneGivesAnIndependentCopy() throws Exception {
        CQDatabase db = new CQDatabase();
        db.SetName("first");
        CQDatabase copy = (CQDatabase) db.clone();
        copy.SetName("second");
        assertEquals("first", db.GetName());
        assertEquals("second", copy.GetName());

        CQDatabases dbs = new CQDatabases();
        dbs.Add(db);
        CQDatabases copies = (CQDatabases) dbs.clone();
        // The original is expected to stay at 1 entry because the clone owns its own list rather
        // than sharing one.
        copies.Add(copy);
        assertEquals(1, dbs.Count());
        assertEquals(2, copies.Count());
    }

    @Test
    void nativeErrorsReachTheCaller() {
        assertThrows(CQException.class, () -> new CQDatabases().Item(0));
        assertThrows(CQException.class, () -> new CQClearQuest().SessionLogon("SAMPL", "", "", "", "", 0));
    }
}

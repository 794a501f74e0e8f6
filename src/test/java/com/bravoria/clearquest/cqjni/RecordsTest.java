/*
 * Drives CQEntity and its helpers through their public calls. A record starts an action with
 * EditEntity and takes field values, and its set calls answer "" on success or a message
 * otherwise. Validate then checks the record, and Commit keeps the values that
 * GetFieldOriginalValue and Revert go back to. Set calls, BeginNewFieldUpdateGroup and EditEntity
 * each reset an update list of a different scope. Attachments are checked both in a stand-alone
 * list and in a record's named attachment field, including a byte-exact reload from disk.
 */
package com.bravoria.clearquest.cqjni;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Records, their forms and attachments, and email rules. */
class RecordsTest {
    /**
     * JUnit fills this with a fresh temporary directory for each test, so files made by one test
     * never clash with another's.
     */
    @TempDir
    Path dir;

    @Test
    void recordIsEditedValidatedCommittedAndReverted() throws Exception {
        CQEntity record = new CQEntity();
        record.EditEntity("Submit");
        assertTrue(record.IsEditable());
        assertEquals("Submit", record.GetActionName());
        assertEquals("", record.SetFieldValue("Title", "Crash"));
        record.AddFieldValue("Owner", "alice");
        record.AddFieldValue("Owner", "bob");
        // Several values of one field come back joined by a newline in string form.
        assertEquals("alice\nbob", record.GetFieldStringValue("Owner"));
        // Names are expected in the order the fields were first set, not sorted.
        assertArrayEquals(new String[] {"Title", "Owner"}, record.GetFieldNames());
        CQFieldInfo owner = record.GetFieldValue("Owner");
        assertEquals("Owner", owner.GetName());
        assertArrayEquals(new String[] {"alice", "bob"}, owner.GetValueAsList());
        assertEquals(CQConstants.CQ_HAS_VALUE, owner.GetValueStatus());
        // Removing a value the field does not hold gives a message rather than an exception;
        // removing a value it does hold gives "".
        assertNotEquals("", record.DeleteFieldValue("Owner", "carol"));
        assertEquals("", record.DeleteFieldValue("Owner", "alice"));
        assertArrayEquals(new String[] {"bob"}, record.GetFieldStringValueAsList("Owner"));

        record.SetFieldRequirednessForCurrentAction("Severity", CQConstants.CQ_MANDATORY);
        // Severity was never set, so the mandatory rule makes Validate name it; setting the field
        // then empties the message.
        assertTrue(record.Validate().contains("Severity"));
        assertEquals("Severity", record.GetInvalidFieldValues().Item(0).GetName());
        record.SetFieldValue("Severity", "2");
        assertEquals("", record.Validate());
        assertEquals("", record.Commit());
        // Commit ends the edit.
        assertFalse(record.IsEditable());

        record.EditEntity("Modify");
        record.SetFieldValue("Title", "Hang");
        // Original values come from the last commit, so the pending "Hang" is not seen, and a
        // field that was never committed reports no value.
        assertEquals("Crash", record.GetFieldOriginalValue("Title").GetValue());
        assertEquals(CQConstants.CQ_HAS_NO_VALUE, record.GetFieldOriginalValue("Notes").GetValueStatus());
        // Revert drops the pending edit and ends editing without a commit.
        record.Revert();
        assertEquals("Crash", record.GetFieldStringValue("Title"));
        assertFalse(record.IsEditable());
    }

    @Test
    void arrayCallsAndUpdateListsCoverSeveralFields() throws Exception {
        CQEntity record = new CQEntity();
        record.EditEntity("Submit");
        // One answer per field, matched by position across the name and value arrays.
        assertArrayEquals(new String[] {"", ""}, record.SetFieldValues(new String[] {"A", "B"}, new String[] {"1", "2"}));
        assertArrayEquals(new String[] {"1", "2"}, record.GetFieldStringValues(new String[] {"A", "B"}));
        assertEquals(2, record.GetFieldsUpdatedThisSetValue().Count());
        assertEquals(2, record.GetAllFieldValues().Count());

        record.BeginNewFieldUpdateGroup();
        record.SetFieldValue("C", "3");
        assertEquals("C", record.GetFieldsUpdatedThisSetValue().Item(0).GetName());
        // The group list holds only C, while the action list still holds A, B and C, counted since
        // EditEntity.
        assertEquals(1, record.GetFieldsUpdatedThisGroup().Count());
        assertEquals(3, record.GetFieldsUpdatedThisAction().Count());
        record.EditEntity("Modify");
        // A new EditEntity starts a new action, so no field counts as updated in it yet.
        assertEquals(0, record.GetFieldsUpdatedThisEntireAction().Count());

        record.SetFieldChoiceList("A", new String[] {"1", "2", "3"});
        assertArrayEquals(new String[] {"1", "2", "3"}, record.GetFieldChoiceList("A"));
        record.InvalidateFieldChoiceList("A");
        // Once invalidated, the list comes back empty, not null.
        assertEquals(0, record.GetFieldChoiceList("A").length);
    }

    @Test
    void formGivesTheRecordAsXml() throws Exception {
        CQEntity record = new CQEntity();
        record.EditEntity("Submit");
        // Every XML special character is put in so the escaped form can be checked below.
        record.SetFieldValue("Title", "a <b> & \"c\"");
        CQForm form = record.GetActionDefForm("Submit");
        String xml = form.GetFormDataAsXML();
        assertTrue(xml.contains("action=\"Submit\""), xml);
        assertTrue(xml.contains("<field name=\"Title\"><value>a &lt;b&gt; &amp; &quot;c&quot;</value></field>"), xml);
        CQSession session = new CQClearQuest().SessionLogon("SAMPL", "alice", "", "", "", 0);
        // The test expects a user attribute naming the session's user.
        assertTrue(form.GetFormDataAsXMLForUser(session).contains("user=\"alice\""));
    }

    @Test
    void emailRulesNeedASession() throws Exception {
        CQClearQuest cq = new CQClearQuest();
        CQEmailRules rules = cq.CreateEmailRules();
        CQEntity record = new CQEntity();
        // With no session set the call must throw; it passes once a session is set and throws
        // again after ClearSession.
        assertThrows(CQException.class, () -> rules.ProcessEmailRules(record));
        rules.SetSession(cq.SessionLogon("SAMPL", "alice", "", "", "", 0));
        rules.ProcessEmailRules(record);
        rules.ClearSession();
        assertThrows(CQException.class, () -> rules.ProcessEmailRules(record));
    }

    @Test
    void attachmentsKeepTheirFiles() throws Exception {
        Path first = Files.writeString(dir.resolve("first.txt"), "first file");
        // Four bytes, including 255, test both the reported size and a byte-exact reload.
        Path second = Files.write(dir.resolve("second.bin"), new byte[] {0, 1, 2, (byte) 255});
        CQAttachments attachments = new CQAttachments();
        assertTrue(attachments.AddAttachment(first.toString(), "a log"));
        assertTrue(attachments.AddAttachment(second.toString(), "a dump"));
        // A missing file gives false, not an exception, and is not counted.
        assertFalse(attachments.AddAttachment(dir.resolve("missing").toString(), ""));
        assertEquals(2, attachments.Count());
        // Lookup is by file name.
        CQAttachment dump = attachments.ItemByName("second.bin");
        assertEquals(4, dump.GetFileSize());
        assertEquals("a dump", dump.GetDescription());
        assertEquals("second.bin", dump.GetDisplayName());
        assertTrue(attachments.Exists("first.txt"));

        Path loaded = dir.resolve("loaded.bin");
        assertTrue(dump.Load(loaded.toString()));
        assertArrayEquals(Files.readAllBytes(second), Files.readAllBytes(loaded));

        assertTrue(attachments.Delete(0));
        // Only one attachment is left after Delete(0), so index 1 gives false.
        assertFalse(attachments.Delete(1));
        assertFalse(attachments.Exists("first.txt"));
        assertEquals(1, attachments.Count());
    }

    @Test
    void recordKeepsAttachmentsInItsAttachmentField() throws Exception {
        Path file = Files.writeString(dir.resolve("trace.log"), "a trace");
        CQEntity record = new CQEntity();
        assertEquals("", record.AddAttachmentFieldValue("Attachments", file.toString(), "trace"));
        // Through the record, a missing file gives a message instead of false.
        assertNotEquals("", record.AddAttachmentFieldValue("Attachments", dir.resolve("missing").toString(), ""));
        // This list is read again after later edits, so the test expects the field to hand out a
        // live list rather than a snapshot.
        CQAttachments attachments = record.GetAttachmentFields().ItemByName("Attachments").GetAttachments();
        assertEquals(1, attachments.Count());

        assertEquals("", record.EditAttachmentFieldDescription("Attachments", "trace.log", "the trace"));
        assertEquals("the trace", attachments.Item(0).GetDescription());
        Path loaded = dir.resolve("loaded.log");
        // The return is the number of bytes written: "a trace" is 7 bytes.
        assertEquals(7, record.LoadAttachment("Attachments", "trace.log", loaded.toString()));
        assertEquals("a trace", Files.readString(loaded));
        assertEquals("", record.DeleteAttachmentFieldValue("Attachments", "trace.log"));
        assertEquals(0, attachments.Count());
        // A field name that was never used is expected to throw rather than be created.
        assertThrows(CQException.class, () -> record.LoadAttachment("Other", "trace.log", loaded.toString()));
    }
}

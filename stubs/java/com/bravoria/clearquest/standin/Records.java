/*
 * STAND-IN, a part of StandIn (see there): the particular rules for records kept in memory, their
 * forms and attachments, and email rules. It holds no schema, so any field name is taken, and it
 * sends no mail.
 */
package com.bravoria.clearquest.standin;

import static com.bravoria.clearquest.standin.StandIn.byName;
import static com.bravoria.clearquest.standin.StandIn.find;
import static com.bravoria.clearquest.standin.StandIn.kept;
import static com.bravoria.clearquest.standin.StandIn.make;
import static com.bravoria.clearquest.standin.StandIn.state;

import com.bravoria.clearquest.cqjni.CQAttachment;
import com.bravoria.clearquest.cqjni.CQAttachmentField;
import com.bravoria.clearquest.cqjni.CQAttachmentFields;
import com.bravoria.clearquest.cqjni.CQAttachments;
import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQEntity;
import com.bravoria.clearquest.cqjni.CQException;
import com.bravoria.clearquest.cqjni.CQFieldInfo;
import com.bravoria.clearquest.cqjni.CQFieldInfos;
import com.bravoria.clearquest.cqjni.CQForm;
import com.bravoria.clearquest.standin.StandIn.Rule;
import com.bravoria.clearquest.standin.StandIn.State;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class Records {
    /** The fields changed by the last set call, since BeginNewFieldUpdateGroup and since EditEntity. */
    private static final String[] UPDATED = {"UpdatedThisSetValue", "UpdatedThisGroup", "UpdatedThisAction"};

    private Records() {
    }

    static void rules(Map<String, Rule> rules) {
        // a record: "Fields" maps each field, in the order first set, to its values; "Committed" is
        // the copy that Commit keeps
        rules.put("CQEntity.SetFieldValue", (s, self, a) -> put(begin(s), a[0], List.of((String) a[1])));
        rules.put("CQEntity.AddFieldValue", (s, self, a) -> {
            List<String> values = new ArrayList<>(values(s, "Fields", a[0]));
            values.add((String) a[1]);
            return put(begin(s), a[0], values);
        });
        rules.put("CQEntity.DeleteFieldValue", (s, self, a) -> {
            List<String> values = new ArrayList<>(values(s, "Fields", a[0]));
            return values.remove(a[1]) ? put(begin(s), a[0], values) : a[1] + " is not a value of " + a[0];
        });
        rules.put("CQEntity.SetFieldValues", (s, self, a) -> {
            String[] names = (String[]) a[0];
            String[] answers = new String[names.length];
            begin(s);
            for (int i = 0; i < names.length; i++) answers[i] = put(s, names[i], List.of(((String[]) a[1])[i]));
            return answers;
        });
        rules.put("CQEntity.GetFieldStringValue", (s, self, a) -> String.join("\n", values(s, "Fields", a[0])));
        rules.put("CQEntity.GetFieldStringValues", (s, self, a) ->
                Stream.of((String[]) a[0]).map(f -> String.join("\n", values(s, "Fields", f))).toArray(String[]::new));
        rules.put("CQEntity.GetFieldStringValueAsList", (s, self, a) -> values(s, "Fields", a[0]).toArray(new String[0]));
        rules.put("CQEntity.GetFieldNames", (s, self, a) -> s.map("Fields").keySet().toArray(new String[0]));
        rules.put("CQEntity.GetFieldValue", (s, self, a) -> info(s, "Fields", a[0]));
        rules.put("CQEntity.GetFieldOriginalValue", (s, self, a) -> info(s, "Committed", a[0]));
        rules.put("CQEntity.GetAllFieldValues", (s, self, a) -> infos(s, s.map("Fields").keySet()));
        rules.put("CQEntity.GetInvalidFieldValues", (s, self, a) -> infos(s, invalid(s)));
        rules.put("CQEntity.GetFieldsUpdatedThisSetValue", (s, self, a) -> infos(s, s.list("UpdatedThisSetValue")));
        rules.put("CQEntity.GetFieldsUpdatedThisGroup", (s, self, a) -> infos(s, s.list("UpdatedThisGroup")));
        rules.put("CQEntity.GetFieldsUpdatedThisAction", (s, self, a) -> infos(s, s.list("UpdatedThisAction")));
        rules.put("CQEntity.GetFieldsUpdatedThisEntireAction", rules.get("CQEntity.GetFieldsUpdatedThisAction"));
        rules.put("CQEntity.BeginNewFieldUpdateGroup", (s, self, a) -> {
            s.list("UpdatedThisGroup").clear();
            return null;
        });
        rules.put("CQEntity.EditEntity", (s, self, a) -> {
            s.list("UpdatedThisAction").clear();
            s.put("ActionName", a[0]);
            return s.put("Editable", true);
        });
        rules.put("CQEntity.Commit", (s, self, a) -> {
            s.put("Committed", new LinkedHashMap<>(s.map("Fields")));
            s.put("Editable", false);
            return "";
        });
        rules.put("CQEntity.Revert", (s, self, a) -> {
            s.put("Fields", new LinkedHashMap<>(s.map("Committed")));
            return s.put("Editable", false);
        });
        rules.put("CQEntity.SetFieldRequirednessForCurrentAction", (s, self, a) -> s.map("Requiredness").put(a[0], a[1]));
        rules.put("CQEntity.Validate", (s, self, a) -> {
            List<Object> invalid = invalid(s);
            return invalid.isEmpty() ? "" : "mandatory fields without a value: " + invalid;
        });
        rules.put("CQEntity.SetFieldChoiceList", (s, self, a) -> s.map("ChoiceLists").put(a[0], a[1]));
        rules.put("CQEntity.GetFieldChoiceList", (s, self, a) -> s.map("ChoiceLists").getOrDefault(a[0], new String[0]));
        rules.put("CQEntity.InvalidateFieldChoiceList", (s, self, a) -> s.map("ChoiceLists").remove(a[0]));
        rules.put("CQEntity.GetActionDefForm", (s, self, a) -> {
            CQForm form = make(CQForm.class);
            state(form).put("Entity", self);
            return form;
        });
        rules.put("CQForm.GetFormDataAsXML", (s, self, a) -> xml(s, ""));
        rules.put("CQForm.GetFormDataAsXMLForUser", (s, self, a) ->
                xml(s, " user=\"" + escape(state(a[0]).get("UserName")) + "\""));

        rules.put("CQEmailRules.ClearSession", (s, self, a) -> s.remove("Session"));
        rules.put("CQEmailRules.ProcessEmailRules", (s, self, a) -> {
            if (s.get("Session") == null) throw new CQException("no session is set for the email rules");
            return null;
        });

        Rule addAttachment = (s, self, a) -> {
            File file = new File((String) a[0]);
            if (!file.isFile()) return false;
            CQAttachment made = make(CQAttachment.class);
            State attachment = state(made);
            attachment.put("FileName", file.getName());
            attachment.put("DisplayName", file.getName());
            attachment.put("FileSize", file.length());
            attachment.put("Description", a[1]);
            attachment.put("Bytes", Files.readAllBytes(file.toPath()));
            return s.items().add(made);
        };
        rules.put("CQAttachments.AddAttachment", addAttachment);
        rules.put("CQAttachments.Delete", (s, self, a) -> StandIn.removeAt(s.items(), a[0]));
        rules.put("CQAttachments.Exists", (s, self, a) -> find(s.items(), a[0]) != null);
        rules.put("CQAttachment.Load", (s, self, a) -> {
            try {
                Files.write(Path.of((String) a[0]), (byte[]) s.getOrDefault("Bytes", new byte[0]));
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        rules.put("CQEntity.AddAttachmentFieldValue", (s, self, a) ->
                addAttachment.apply(attachments(s, a[0], true), null, new Object[] {a[1], a[2]}).equals(true)
                        ? "" : "no file " + a[1]);
        rules.put("CQEntity.DeleteAttachmentFieldValue", (s, self, a) -> {
            List<Object> attachments = attachments(s, a[0], false).items();
            attachments.remove(byName(attachments, a[1]));
            return "";
        });
        rules.put("CQEntity.EditAttachmentFieldDescription", (s, self, a) -> {
            state(byName(attachments(s, a[0], false).items(), a[1])).put("Description", a[2]);
            return "";
        });
        rules.put("CQEntity.LoadAttachment", (s, self, a) -> {
            byte[] bytes = (byte[]) state(byName(attachments(s, a[0], false).items(), a[1])).get("Bytes");
            Files.write(Path.of((String) a[2]), bytes);
            return (long) bytes.length;
        });
    }

    private static List<String> values(State s, String fields, Object field) {
        return s.<List<String>>map(fields).getOrDefault(field, List.of());
    }

    /** Starts a set call. */
    private static State begin(State s) {
        s.list("UpdatedThisSetValue").clear();
        return s;
    }

    private static String put(State s, Object field, List<String> values) {
        s.map("Fields").put(field, List.copyOf(values));
        for (String updated : UPDATED) {
            if (!s.list(updated).contains(field)) s.list(updated).add(field);
        }
        return "";
    }

    /** The fields made mandatory that have no value. */
    private static List<Object> invalid(State s) {
        List<Object> invalid = new ArrayList<>();
        s.map("Requiredness").forEach((field, requiredness) -> {
            if (requiredness.equals((long) CQConstants.CQ_MANDATORY) && values(s, "Fields", field).isEmpty()) {
                invalid.add(field);
            }
        });
        return invalid;
    }

    private static CQFieldInfo info(State s, String fields, Object field) throws Exception {
        List<String> values = values(s, fields, field);
        CQFieldInfo info = make(CQFieldInfo.class);
        state(info).put("Name", field);
        state(info).put("Value", String.join("\n", values));
        state(info).put("ValueAsList", values.toArray(new String[0]));
        state(info).put("ValueStatus", (long) (values.isEmpty() ? CQConstants.CQ_HAS_NO_VALUE : CQConstants.CQ_HAS_VALUE));
        return info;
    }

    private static CQFieldInfos infos(State s, Collection<Object> fields) throws Exception {
        CQFieldInfos infos = make(CQFieldInfos.class);
        for (Object field : fields) state(infos).items().add(info(s, "Fields", field));
        return infos;
    }

    /** The attachments of the record's attachment field of that name, which is made when missing and asked. */
    private static State attachments(State entity, Object field, boolean orMake) throws Exception {
        List<Object> fields = state(kept(entity, "AttachmentFields", CQAttachmentFields.class)).items();
        Object found = orMake ? find(fields, field) : byName(fields, field);
        if (found == null) {
            found = make(CQAttachmentField.class);
            state(found).put("FieldName", field);
            fields.add(found);
        }
        return state(kept(state(found), "Attachments", CQAttachments.class));
    }

    private static String xml(State form, String user) throws Exception {
        State entity = state(kept(form, "Entity", CQEntity.class));
        StringBuilder xml = new StringBuilder("<form action=\"" + escape(entity.get("ActionName")) + "\"" + user + ">\n");
        for (Object field : entity.map("Fields").keySet()) {
            xml.append("  <field name=\"").append(escape(field)).append("\">");
            for (String value : values(entity, "Fields", field)) xml.append("<value>").append(escape(value)).append("</value>");
            xml.append("</field>\n");
        }
        return xml.append("</form>").toString();
    }

    private static String escape(Object text) {
        return text == null ? "" : text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}

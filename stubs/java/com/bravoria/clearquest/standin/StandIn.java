/*
 * STAND-IN for the native library cqjni and the change-tracking system behind it, which can't be
 * had here; it is not the real thing. stubs/cqjni.c binds every native method of
 * com.bravoria.clearquest.cqjni to call(), which keeps one State per wrapper object and answers
 * by the rules of shared/standin.md: the generic rules here, the particular ones in RULES.
 */
package com.bravoria.clearquest.standin;

import com.bravoria.clearquest.cqjni.CQException;
import com.bravoria.clearquest.cqjni.CQJNIBaseObj;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class StandIn {
    /**
     * A particular call: the state of the wrapper self (null for a static native), the arguments.
     * What it returns for a void method is dropped.
     */
    interface Rule {
        Object apply(State s, Object self, Object[] a) throws Exception;
    }

    /** What the stand-in keeps for one wrapper: properties, and lists and maps under their names. */
    static final class State extends HashMap<String, Object> {
        @SuppressWarnings("unchecked")
        List<Object> list(String name) {
            return (List<Object>) computeIfAbsent(name, k -> new ArrayList<>());
        }

        @SuppressWarnings("unchecked")
        <V> Map<Object, V> map(String name) {
            return (Map<Object, V>) computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        /** A collection's items. */
        List<Object> items() {
            return list("Items");
        }

        State copy() {
            State copy = new State();
            forEach((k, v) -> copy.put(k, v instanceof List ? new ArrayList<>((List<?>) v)
                    : v instanceof Map ? new LinkedHashMap<>((Map<?, ?>) v) : v));
            return copy;
        }
    }

    /** The keys that give an item its name for ItemByName. */
    private static final String[] NAME_KEYS = {"Name", "FileName", "FieldName", "FieldPath", "DatabaseName"};
    private static final Map<String, Rule> RULES = new HashMap<>();
    private static final List<Method> NATIVES = new ArrayList<>();
    /** Weak, so that a wrapper can still be collected; wrappers keep Object's identity equals. */
    private static final Map<Object, State> STATES = new WeakHashMap<>();

    static {
        RULES.put("CPUCount.getCPUCount", (s, self, a) -> (long) Runtime.getRuntime().availableProcessors());
        Sessions.rules(RULES);
        Records.rules(RULES);
        Queries.rules(RULES);
    }

    private StandIn() {
    }

    /** For cqjni.c: per native method of the package, its class, name, JNI signature and kinds. */
    static Object[] natives() throws Exception {
        Class<?> base = CQJNIBaseObj.class;
        List<Object> out = new ArrayList<>();
        for (String name : classNames(base)) {
            for (Method m : Class.forName(name, false, base.getClassLoader()).getDeclaredMethods()) {
                if (!Modifier.isNative(m.getModifiers())) continue;
                StringBuilder sig = new StringBuilder("(");
                StringBuilder kinds = new StringBuilder(Modifier.isStatic(m.getModifiers()) ? "S" : "I");
                kinds.append(kind(m.getReturnType()));
                for (Class<?> p : m.getParameterTypes()) {
                    sig.append(descriptor(p));
                    kinds.append(kind(p));
                }
                NATIVES.add(m);
                out.addAll(List.of(m.getDeclaringClass(), m.getName(),
                        sig.append(')').append(descriptor(m.getReturnType())).toString(), kinds.toString()));
            }
        }
        return out.toArray();
    }

    /** The classes of base's package, from its class folder or jar. */
    private static List<String> classNames(Class<?> base) throws Exception {
        String folder = base.getPackageName().replace('.', '/') + "/";
        Path where = Path.of(base.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> files = new ArrayList<>();
        if (Files.isDirectory(where)) {
            try (Stream<Path> listed = Files.list(where.resolve(folder))) {
                listed.forEach(p -> files.add(folder + p.getFileName()));
            }
        } else {
            try (JarFile jar = new JarFile(where.toFile())) {
                jar.stream().forEach(e -> files.add(e.getName()));
            }
        }
        List<String> names = new ArrayList<>();
        for (String f : files) {
            if (f.startsWith(folder) && f.endsWith(".class") && f.indexOf('/', folder.length()) < 0) {
                names.add(f.substring(0, f.length() - ".class".length()).replace('/', '.'));
            }
        }
        return names;
    }

    private static char kind(Class<?> type) {
        return type == void.class ? 'V' : type == long.class ? 'J' : type == boolean.class ? 'Z' : 'L';
    }

    private static String descriptor(Class<?> type) {
        String name = type.getName().replace('.', '/');
        return type.isPrimitive() ? String.valueOf(kind(type)) : type.isArray() ? name : "L" + name + ";";
    }

    /** For cqjni.c: answers native method number index, called on self with the boxed arguments. */
    static synchronized Object call(int index, Object self, Object[] a) throws CQException {
        Method m = NATIVES.get(index);
        try {
            if (m.getName().equals("realDetach")) {
                STATES.remove(self);
                return null;
            }
            State s = self == null ? null : state(self);
            Rule rule = RULES.get(m.getDeclaringClass().getSimpleName() + "." + m.getName());
            return rule != null ? rule.apply(s, self, a) : generic(m, s, a);
        } catch (CQException e) {
            throw e;
        } catch (Exception e) {
            throw new CQException(e.toString());
        }
    }

    /** Rules 1 to 5 of standin.md. */
    private static Object generic(Method m, State s, Object[] a) throws Exception {
        String name = m.getName();
        Class<?> type = m.getReturnType();
        switch (name) {
            case "_jni_initialize":
                return null;
            case "_jni_clone":
                STATES.put(a[0], s.copy());
                return null;
            case "GetClassName":
                return m.getDeclaringClass().getSimpleName();
        }
        if (hasMethod(m.getDeclaringClass(), "Count") && hasMethod(m.getDeclaringClass(), "Item")) {
            switch (name) {
                case "Add":
                    s.items().add(a[0]);
                    return null;
                case "Count":
                    return (long) s.items().size();
                case "Item":
                    return item(s.items(), a[0]);
                case "ItemByName":
                    return byName(s.items(), a[0]);
            }
        }
        if (a.length == 1 && type == void.class && isNamed(name, "Set")) {
            s.put(name.substring(3), a[0]);
            return null;
        }
        if (a.length > 0 || type == void.class) return plain(type);
        String property = isNamed(name, "GetIs") ? name.substring(5) : isNamed(name, "Get") ? name.substring(3)
                : isNamed(name, "Is") ? name.substring(2) : name;
        return kept(s, property, type);
    }

    private static boolean isNamed(String name, String prefix) {
        return name.length() > prefix.length() && name.startsWith(prefix)
                && Character.isUpperCase(name.charAt(prefix.length()));
    }

    private static boolean hasMethod(Class<?> c, String name) {
        return Stream.of(c.getDeclaredMethods()).anyMatch(m -> m.getName().equals(name));
    }

    /** Property name of s as type; never set, the plain default, and a wrapper made is kept. */
    static <T> T kept(State s, String name, Class<T> type) throws Exception {
        Object value = s.get(name);
        if (!box(type).isInstance(value)) {
            value = plain(type);
            if (value instanceof CQJNIBaseObj) s.put(name, value);
        }
        @SuppressWarnings("unchecked")
        T t = (T) value;
        return t;
    }

    private static Class<?> box(Class<?> type) {
        return type == long.class ? Long.class : type == boolean.class ? Boolean.class : type;
    }

    private static Object plain(Class<?> type) throws Exception {
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == String.class) return "";
        if (type == String[].class) return new String[0];
        return CQJNIBaseObj.class.isAssignableFrom(type) ? make(type) : null;
    }

    /** A new wrapper, made as a user makes one. */
    static <T> T make(Class<T> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }

    static State state(Object wrapper) {
        return STATES.computeIfAbsent(wrapper, k -> new State());
    }

    static Object item(List<Object> items, Object index) throws CQException {
        long i = (Long) index;
        if (i < 0 || i >= items.size()) throw new CQException("index " + i + " is out of range 0.." + items.size());
        return items.get((int) i);
    }

    /** Removes the item at index; false when there is none. */
    static boolean removeAt(List<Object> items, Object index) {
        long i = (Long) index;
        return i >= 0 && i < items.size() && items.remove((int) i) != null;
    }

    /** The first item named name, or null. */
    static Object find(List<Object> items, Object name) {
        for (Object item : items) {
            for (String key : NAME_KEYS) {
                if (name != null && name.equals(state(item).get(key))) return item;
            }
        }
        return null;
    }

    static Object byName(List<Object> items, Object name) throws CQException {
        Object item = find(items, name);
        if (item == null) throw new CQException("nothing is named " + name);
        return item;
    }
}

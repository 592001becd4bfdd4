// Stand-in written for this project, not the real Firebase library: a small in-memory replacement
// of the Firebase Realtime Database client, holding only what the app's code calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

/**
 * One shared tree of JSON-like values (Map of String to value; String, Long, Double, Boolean
 * leaves; no empty maps). The tree is never changed in place: a write builds new maps along its
 * path, so snapshots already handed out keep their value.
 *
 * The tree starts from the JSON file named by the system property {@value #FILE_PROPERTY} (empty
 * when the property is set and the file is missing) and is written back to that file after each
 * change. Without the property it starts empty and lives in memory only.
 *
 * Listeners get onDataChange first with the current value, then after every change of the value
 * at their path; each call is posted to the main looper, never made inside the call that caused it.
 */
public class FirebaseDatabase {

    /** System property: path of the JSON file that holds the tree. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private Object root;
    private File file;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastTime;

    private static class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        load();
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * For tests: drops every listener and reloads the tree as at start (from the file named by
     * {@value #FILE_PROPERTY} as it is set now, or empty). References already taken stay usable.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance.load();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private synchronized void load() {
        registrations.clear();
        String name = System.getProperty(FILE_PROPERTY);
        file = name == null ? null : new File(name);
        root = null;
        if (file != null && file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = BeanMapper.fromJson(new JsonParser().parse(reader));
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + file, e);
            }
        }
    }

    private void save() {
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(root == null ? new TreeMap<String, Object>() : root, writer);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    synchronized void write(List<String> path, Object value) {
        Object old = root;
        root = put(root, path, 0, value);
        save();
        for (Registration registration : registrations) {
            Object before = valueAt(old, registration.query.path);
            Object after = valueAt(root, registration.query.path);
            if (!Objects.equals(before, after)) {
                deliver(registration, after);
            }
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        deliver(registration, valueAt(root, query.path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    private void deliver(Registration registration, Object value) {
        List<String> path = registration.query.path;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1),
                value, registration.query.orderBy);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (this) {
                active = registrations.contains(registration);
            }
            if (active) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /** A new push key: 8 characters of time, 12 random ones, counted up within one millisecond. */
    synchronized String newKey() {
        long now = System.currentTimeMillis();
        if (now > lastTime) {
            lastTime = now;
            for (int i = 0; i < lastRandom.length; i++) {
                lastRandom[i] = random.nextInt(64);
            }
        } else {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            if (i >= 0) {
                lastRandom[i]++;
            } else {
                lastTime++;
            }
        }
        char[] key = new char[20];
        long time = lastTime;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(key);
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(path.split("/")));
        parts.removeIf(String::isEmpty);
        return parts;
    }

    static Object valueAt(Object node, List<String> path) {
        for (String part : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }
}

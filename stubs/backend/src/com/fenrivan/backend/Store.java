/*
 * Stands in for the backend's database: named collections of JSON records (doctors, teams,
 * hospitals, patients, dossiers, ...) held in memory, filled from the seed files in
 * stubs/backend/data/seed (one file a collection, named after it, holding a JSON array) and
 * changed by the operations. Callers hold the store's lock (the server runs each operation
 * under it).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonArray> seed;
    private long nextId = 1;

    public Store(Map<String, JsonArray> seed) {
        this.seed = seed;
        reset();
    }

    /** A store filled from the seed files on the class path (or, run from the tree, in stubs/backend/data/seed). */
    public static Store fromSeed() {
        return new Store(readSeed());
    }

    /** Back to the seed data: everything the operations changed is dropped. */
    public synchronized void reset() {
        collections.clear();
        seed.forEach((name, records) -> {
            List<JsonObject> list = new ArrayList<>();
            records.forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
            collections.put(name, list);
        });
        nextId = 1;
    }

    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        return all(collection).stream().filter(test).collect(Collectors.toList());
    }

    public Optional<JsonObject> first(String collection, Predicate<JsonObject> test) {
        return all(collection).stream().filter(test).findFirst();
    }

    /** The record whose field equals the value (compared as text). */
    public Optional<JsonObject> findBy(String collection, String field, String value) {
        return value == null ? Optional.empty() : first(collection, r -> value.equals(text(r, field)));
    }

    public Optional<JsonObject> byId(String collection, String id) {
        return findBy(collection, "id", id);
    }

    /** Adds the record, giving it an id (prefix + number) when it has none. */
    public JsonObject insert(String collection, String idPrefix, JsonObject record) {
        if (text(record, "id") == null) {
            String id;
            do {
                id = idPrefix + (nextId++);
            } while (byId(collection, id).isPresent());
            record.addProperty("id", id);
        }
        all(collection).add(record);
        return record;
    }

    public boolean remove(String collection, Predicate<JsonObject> test) {
        return all(collection).removeIf(test);
    }

    /** A field as text, or null when absent or JSON null. */
    /** Page pageNo (from 1) of pageSize records; past the end, none. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    public static String text(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, JsonArray> readSeed() {
        Map<String, JsonArray> seed = new TreeMap<>();
        try {
            Path dir = seedDirectory();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
                for (Path file : files) {
                    String name = file.getFileName().toString().replaceAll("\\.json$", "");
                    try (InputStream in = Files.newInputStream(file)) {
                        seed.put(name, JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                                .getAsJsonArray());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend seed data", e);
        }
        return seed;
    }

    private static Path seedDirectory() throws IOException {
        URL url = Store.class.getClassLoader().getResource("seed/doctors.json");
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                return Paths.get(new URI(url.toString())).getParent();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        Path tree = Paths.get("stubs", "backend", "data", "seed");
        if (Files.isDirectory(tree)) {
            return tree;
        }
        throw new IOException("No seed directory (seed/doctors.json on the class path, or " + tree + ")");
    }
}

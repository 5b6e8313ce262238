// Build step, run by exec-maven-plugin: Maven puts no AAR on a class path, so this unpacks each
// AAR's classes.jar and libs/*.jar into the class output folder (first one wins), and writes and
// compiles the R classes that an app build would generate from each AAR's R.txt.
// Usage: java UnpackAars.java OUTPUT_DIR AAR_PATHS

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * State is static and lasts one run, so an id given while reading one AAR's R.txt is reused by
 * every later AAR.
 */
public class UnpackAars {
    /** Resource ids by "type/name", shared by every package as in a merged app. */
    private static final Map<String, Integer> ids = new HashMap<>();
    /**
     * Index per resource type, counted from 1 in the order types are first met across all AARs,
     * and shifted into bits 16 and up of each id.
     */
    private static final Map<String, Integer> typeIndexes = new HashMap<>();
    /**
     * Per type, how many distinct names have an id so far; the next new name takes the next count
     * as its low 16 bits.
     */
    private static final Map<String, Integer> typeCounts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path out = Path.of(args[0]);
        // With out as target/classes, the sources go to target/generated-r.
        Path rDir = out.resolveSibling("generated-r");
        List<String> sources = new ArrayList<>();
        for (String aar : args.length > 1 ? args[1].split(File.pathSeparator) : new String[0]) {
            String pkg = null;
            String rTxt = null;
            try (ZipFile zip = new ZipFile(aar)) {
                // The manifest and R.txt may come in either order, since the R class is only
                // written after this loop.
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    // && binds tighter than ||, so this matches classes.jar or any .jar under
                    // libs/.
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        unpack(zip.getInputStream(entry), out);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, entry));
                        pkg = m.find() ? m.group(1) : null;
                    } else if (name.equals("R.txt")) {
                        rTxt = read(zip, entry);
                    }
                }
            }
            // An AAR without a manifest package or without an R.txt adds classes only.
            if (pkg != null && rTxt != null) {
                Path source = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(source.getParent());
                Files.writeString(source, rClass(pkg, rTxt));
                sources.add(source.toString());
            }
        }
        if (!sources.isEmpty()) {
            List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", out.toString()));
            javac.addAll(sources);
            // Null streams mean the console; a nonzero result fails this step.
            if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
                throw new IllegalStateException("R classes did not compile");
            }
        }
    }

    private static String read(ZipFile zip, ZipEntry entry) throws Exception {
        return new String(zip.getInputStream(entry).readAllBytes());
    }

    private static void unpack(InputStream jar, Path out) throws Exception {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Normalizing first lets startsWith skip entries whose .. parts point outside out.
                Path target = out.resolve(entry.getName()).normalize();
                // Existing targets are left alone, so the first jar or AAR to supply a file wins,
                // and Files.copy never meets an existing file, which would throw.
                if (!entry.isDirectory() && target.startsWith(out) && !Files.exists(target)) {
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target);
                }
            }
        }
    }

    /** Non-final fields, as in a library build; styleable arrays and indices as given. */
    private static String rClass(String pkg, String rTxt) {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : rTxt.split("\n")) {
            // A line reads like int string title 0x1; the limit of 4 keeps an int[] value such as
            // { 0x1, 0x2 } whole despite its spaces, and lines with fewer parts are skipped.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            String type = parts[1];
            String value = parts[3];
            // For example { 1, 2 } becomes new int[] { 1, 2 }.
            if (parts[0].equals("int[]")) {
                value = "new int[] " + value;
            } else if (!type.equals("styleable")) {
                // Other ints get a fresh id and the R.txt value is dropped: if string is the
                // second type met, its first two names get 0x7f020001 and 0x7f020002. A type/name
                // already in ids keeps its id, as the count grows only inside the lambda.
                int typeIndex = typeIndexes.computeIfAbsent(type, k -> typeIndexes.size() + 1);
                value = "0x" + Integer.toHexString(ids.computeIfAbsent(type + "/" + parts[2],
                        k -> 0x7f000000 | typeIndex << 16 | typeCounts.merge(type, 1, Integer::sum)));
            }
            // The TreeMap sorts the nested classes by type; fields keep R.txt order.
            classes.computeIfAbsent(type, k -> new StringBuilder())
                    .append("        public static ").append(parts[0]).append(' ')
                    .append(parts[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((type, fields) -> java.append("    public static final class ").append(type)
                .append(" {\n").append(fields).append("    }\n"));
        return java.append("}\n").toString();
    }
}

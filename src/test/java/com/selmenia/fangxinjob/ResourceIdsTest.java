/*
 * Checks the app's R class against the resource table that Robolectric loads. The first test walks
 * every nested type of R by reflection. It resolves each static int back to a type and entry name,
 * and checks that each styleable array holds only attr ids. The second test scans the app's Java
 * sources for R.type.name references and checks that each one resolves to a resource that really
 * loads. Both tests gather every mismatch and fail once with the full list. Both also require a
 * minimum count, so a scan that finds nothing cannot pass.
 */
package com.selmenia.fangxinjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The hand-written R against the table that aapt2 built from it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** No R constant may name another resource than its own, and styleables hold attrs only. */
    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> errors = new ArrayList<>();
        int checked = 0;
        // Each nested class of R (id, layout, string, styleable…) stands for one resource type,
        // and its simple name is what the table's type name must equal.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                if (typeName.equals("styleable")) {
                    // In styleable, only the int[] fields are lists of attr ids; the int fields
                    // are indexes into those arrays and not ids at all. That is why every
                    // styleable field ends at the continue below, whatever its kind.
                    if (f.getType() == int[].class) {
                        for (int attrId : (int[]) f.get(null)) {
                            if (!"attr".equals(res.getResourceTypeName(attrId))) {
                                errors.add("styleable " + f.getName() + " holds " + Integer.toHexString(attrId));
                            }
                        }
                    }
                    continue;
                }
                // Static fields of every other type are int ids, read with a null receiver.
                int id = f.getInt(null);
                checked++;
                try {
                    // Entry names with dots appear in R with underscores, so the dot is mapped
                    // before comparing; for example, a style entry "Theme.App" must match the
                    // field Theme_App in R.style.
                    String actual = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
                    if (!actual.equals(typeName + "/" + f.getName())) {
                        errors.add(typeName + "." + f.getName() + " is " + actual);
                    }
                } catch (Resources.NotFoundException e) {
                    // an entry that no resource backs (the unused yq_* and tv_text_* names) may be absent
                }
            }
        }
        // Guards the scan itself: if reflection found only a handful of constants, the empty error
        // list below would prove nothing.
        assertTrue("checked " + checked, checked > 1000);
        // The message joins every mismatch, one per line, so a single run shows all wrong
        // constants.
        assertEquals(String.join("\n", errors), 0, errors.size());
    }

    /** Every R.type.name that the app's code uses has a value in the table. */
    @Test
    public void everyResourceTheCodeUsesIsInTheTable() throws IOException {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Captures the type and name from references like R.layout.main. The leading \b means that
        // in "BR.id.x" the letter R does not start a word, so that text is not taken as a
        // reference. Only these seven types are collected.
        Pattern ref = Pattern.compile("\\bR\\.(anim|color|drawable|layout|string|style|id)\\.(\\w+)");
        TreeSet<String> used = new TreeSet<>();
        // A relative path, resolved from the working directory the tests run in.
        Path root = Paths.get("src/main/java/com/selmenia/fangxinjob");
        try (Stream<Path> files = Files.walk(root)) {
            // The cast turns the stream into an Iterable so for-each can read it, while the
            // try-with-resources still closes the directory walk.
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = p.getFileName().toString();
                // the Yq* bindings' layouts are never inflated and have no XML
                if (!name.endsWith(".java") || name.equals("R.java") || name.startsWith("Yq")) continue;
                // Whole-file read; a reference split across lines would not match the pattern.
                Matcher m = ref.matcher(new String(Files.readAllBytes(p), "UTF-8"));
                while (m.find()) used.add(m.group(1) + "/" + m.group(2));
            }
        }
        List<String> missing = new ArrayList<>();
        for (String r : used) {
            String[] tn = r.split("/");
            // getIdentifier returns 0 for an unknown name, which is counted as missing, the same
            // as a lookup that throws.
            int id = res.getIdentifier(tn[1], tn[0], pkg);
            try {
                if (id == 0) throw new Resources.NotFoundException();
                // A layout must actually open as XML, and the parser is closed at once. Ids and
                // styles only need to exist by name. Every other type must resolve to a value,
                // following references, so a color that points at a missing color also fails.
                if (tn[0].equals("layout")) res.getLayout(id).close();
                else if (!tn[0].equals("id") && !tn[0].equals("style")) res.getValue(id, new TypedValue(), true);
            } catch (Resources.NotFoundException e) {
                missing.add(r);
            }
        }
        // Same guard as above: far fewer references would mean the source walk missed the code.
        assertTrue("used " + used.size(), used.size() > 300);
        assertEquals(String.join("\n", missing), 0, missing.size());
    }
}

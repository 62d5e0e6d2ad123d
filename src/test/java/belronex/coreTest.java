/*
 * Checks that core.main prints the widest value of each CSV column, comma-separated, reading
 * either a path argument or standard input; run rebinds Clojure's in and out around each call so
 * input can be fed in and output captured.
 */
package belronex;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import org.junit.Test;

public class coreTest {
    private static String run(String input, String... args) {
        StringWriter out = new StringWriter();
        Var.pushThreadBindings(RT.map(RT.OUT, out, RT.IN, new StringReader(input)));
        try {
            core.main(args);
        } finally {
            // Popping in finally keeps the bindings from leaking into later tests even when main
            // throws.
            Var.popThreadBindings();
        }
        return out.toString().trim();
    }

    @Test
    public void printsWidthsOfFile() throws Exception {
        Path file = Files.createTempFile("widths", ".csv");
        file.toFile().deleteOnExit();
        Files.write(file, Collections.singleton("name,city,note\nAnn,\"Paris, FR\",\nBartholomew,Oslo"));
        // Expected widths: Bartholomew is 11, the quoted Paris, FR is 9 without its quotes, and
        // note is 4.
        assertEquals("11,9,4", run("", file.toString()));
    }

    @Test
    public void readsStandardInputWithoutArgument() {
        assertEquals("2,1", run("ab,c\n"));
    }

    @Test(expected = CloneNotSupportedException.class)
    public void objectMethodsFallBack() {
        core program = new core();
        assertTrue(program.equals(program));
        assertFalse(program.equals(new core()));
        assertEquals(System.identityHashCode(program), program.hashCode());
        // The test passes only if this clone call throws CloneNotSupportedException after the
        // assertions above hold.
        program.clone();
    }
}

/*
 * Tests loading the library through the Clojure runtime. Loading must leave the thread binding
 * frame unchanged, add the library to loaded-libs, and map map to clojure.core's var in its
 * namespace. A second test checks that the class file appears under the compile path only when
 * compile-files is true.
 */
package cynebex.clojurelib;

import clojure.lang.Compiler;
import clojure.lang.IPersistentSet;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class ClojureLibTest {

    @Test
    public void loadsTheLib() throws Exception {
        Object frame = Var.getThreadBindingFrame();
        RT.load("cynebex/clojurelib/ClojureLib");
        // The same frame object shows every binding pushed during load was popped.
        assertSame(frame, Var.getThreadBindingFrame());
        Symbol lib = Symbol.intern("cynebex.clojurelib.ClojureLib");
        assertTrue(((IPersistentSet) RT.var("clojure.core", "loaded-libs").invoke()).contains(lib));
        assertSame(RT.var("clojure.core", "map"), Namespace.find(lib).getMapping(Symbol.intern("map")));
    }

    @Test
    public void writesTheClassOnlyWhenCompiling() throws Exception {
        File dir = Files.createTempDirectory("classes").toFile();
        File written = new File(dir, "cynebex/clojurelib/ClojureLib.class");
        // Var.set only works on thread-bound vars, so COMPILE_FILES must be bound here before it
        // is set below.
        Var.pushThreadBindings(RT.map(RT.CURRENT_NS, RT.CURRENT_NS.deref(),
                Compiler.COMPILE_FILES, false, Compiler.COMPILE_PATH, dir.getPath()));
        try {
            ClojureLib__init.load();
            // With compile-files false, loading must not write the class file.
            assertFalse(written.exists());
            Compiler.COMPILE_FILES.set(true);
            ClojureLib__init.load();
            assertTrue(written.exists());
        } finally {
            Var.popThreadBindings();
        }
    }

}

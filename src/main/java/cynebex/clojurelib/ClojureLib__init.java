/*
 * Loads the Clojure namespace cynebex.clojurelib.ClojureLib when the class initializes. The static
 * block first fills the shared static constants, then pushes namespace and loader bindings, runs
 * load, and pops them again. load switches into the namespace, runs its loading function,
 * registers the lib, and generates classes only while files are being compiled.
 */
package cynebex.clojurelib;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class ClojureLib__init {

    public static Var IN_NS;
    public static AFn LIB_NAME;
    public static AFn CORE_NAME;
    public static Var COMPILE_FILES;

    public static void load() {
        try {
            ((IFn) IN_NS.getRawRoot()).invoke(LIB_NAME);
            new ClojureLib$loading().invoke();

            if (!LIB_NAME.equals(CORE_NAME)) // Do not reference core if it is the lib.
                LockingTransaction.runInTransaction(new ClojureLib$addLoadedLib());

            Object compileFiles = COMPILE_FILES.get();

            // Mirrors Clojure truthiness, where only nil and false are false, so class generation
            // runs only when *compile-files* holds any other value.
            if (compileFiles == null || compileFiles == Boolean.FALSE)
                return;

            new ClojureLib$genClass().invoke();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void initConstants() {
        IN_NS = (Var) RT.var("clojure.core", "in-ns");
        LIB_NAME = (AFn) Symbol.intern(null, "cynebex.clojurelib.ClojureLib");
        CORE_NAME = (AFn) Symbol.intern(null, "clojure.core");
        COMPILE_FILES = (Var) RT.var("clojure.core", "*compile-files*");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unwrapped; the
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    static {
        initConstants();
        // Pushes thread bindings, using this class's own loader, that the finally block below must
        // pop.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynebex.clojurelib.ClojureLib__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the pushed bindings never stay on the thread.
            Var.popThreadBindings();
        }
    }

}

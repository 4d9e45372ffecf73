package cynebex.clojurelib;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class ClojureLib__init {

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new ClojureLib$loading__6706__auto____176().invoke();

            if (!const__1.equals(const__2)) // Do not reference core if it is the lib.
                LockingTransaction.runInTransaction(new ClojureLib$fn__178());

            Object compileFiles = const__3.get();

            // Nil and false both mean files are not being compiled; the last step runs only then.
            if (compileFiles == null || compileFiles == Boolean.FALSE)
                return;

            new ClojureLib$fn__183().invoke();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "cynebex.clojurelib.ClojureLib");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("clojure.core", "*compile-files*");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass unwrapped.
        throw (T) thrown;
    }

    static {
        // Must run first, since load dereferences these fields and would hit null.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynebex.clojurelib.ClojureLib__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed by pushNSandLoader; being in finally, a failing load never
            // leaves them on this thread.
            Var.popThreadBindings();
        }
    }

}

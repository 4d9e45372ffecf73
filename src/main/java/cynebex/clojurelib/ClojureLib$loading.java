/*
 * Refers the namespace named by CORE_NAME into the current namespace while Compiler.LOADER is
 * bound to this class's loader.
 */
package cynebex.clojurelib;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ClojureLib$loading extends AFunction {

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(ClojureLib__init.CORE_NAME);
        } finally {
            // Popping in finally keeps the binding frame balanced even if refer throws.
            Var.popThreadBindings();
        }
    }

}

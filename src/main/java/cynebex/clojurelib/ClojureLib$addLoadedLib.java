/*
 * Adds this library's symbol to Clojure's loaded-libs set, so later requires treat it as already
 * loaded.
 */
package cynebex.clojurelib;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;

public final class ClojureLib$addLoadedLib extends AFunction {

    public Object invoke() {
        // Ref.commute only works inside a running transaction.
        return ((Ref) RT.var("clojure.core", "*loaded-libs*").deref())
                .commute((IFn) RT.var("clojure.core", "conj").getRawRoot(), RT.list(ClojureLib__init.LIB_NAME));
    }

}

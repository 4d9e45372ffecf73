/*
 * Generates this library's class with clojure.core/generate-class and writes its bytecode to disk
 * through the compiler.
 */
package cynebex.clojurelib;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.IOException;

public final class ClojureLib$genClass extends AFunction {

    public Object invoke() {
        Object generated = RT.var("clojure.core", "generate-class")
                .invoke(RT.map(Keyword.intern("name"), ClojureLib__init.LIB_NAME.toString()));
        try {
            // generate-class yields a pair: the class name at index 0 and the bytecode at index 1.
            Compiler.writeClassFile((String) RT.nth(generated, 0), (byte[]) RT.nth(generated, 1));
        } catch (IOException e) {
            // invoke cannot declare IOException, so sneakyThrow rethrows it unchanged.
            throw Util.sneakyThrow(e);
        }
        return null;
    }

}

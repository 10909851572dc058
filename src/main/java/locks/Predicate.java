/*
 * A Kotlin one-argument function type that adds a boolean test on an object.
 */
package locks;

import kotlin.jvm.functions.Function1;

public interface Predicate extends Function1 {
    boolean test(Object obj);
}

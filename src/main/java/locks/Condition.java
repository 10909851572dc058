/*
 * A Kotlin no-argument function type that adds a boolean check method.
 */
package locks;

import kotlin.jvm.functions.Function0;

public interface Condition extends Function0 {
    boolean check();
}

/*
 * A single-method contract that takes an object and a Kotlin no-argument function and returns an
 * Object.
 */
package locks;

import kotlin.jvm.functions.Function0;

public interface LockRunner {
    Object withLock(Object obj, Function0 action);
}

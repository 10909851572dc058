/*
 * A marker interface that names Kotlin's one-argument function type within this package.
 */
package locks;

import kotlin.jvm.functions.Function1;

public interface Transformation extends Function1 {
}

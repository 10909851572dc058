/*
 * A marker interface that names Kotlin's no-argument function type within this package.
 */
package locks;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0 {
}

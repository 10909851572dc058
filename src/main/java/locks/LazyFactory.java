/*
 * Declares a factory that supplies a default LockRunner. It also wraps raw Kotlin function objects
 * into this package's Condition, Sequence, Predicate, Supplier and Transformation types, and
 * evaluate takes a no-argument supplier and returns an Object.
 */
package locks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LazyFactory {

    /**
     * Get default runner for synchronisation
     */
    public LockRunner getRunner();

    public Object evaluate(Function0 supplier);
    public Condition createCondition(Function0 condition);
    public Condition createMappedCondition(Function0 condition, Function1 firstMapping, Function1 map);
    public Condition createConditional(Function0 condition, Object value);
    public Sequence createSequence();
    public Predicate createPredicate(Function1 predicate);
    public Supplier createSupplier(Function0 supplier);
    public Transformation createTransformation(Function1 map);

}

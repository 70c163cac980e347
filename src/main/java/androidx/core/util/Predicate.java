/*
 * Boolean test with default combinators that wrap this and another predicate in new lambdas, which
 * are evaluated on each call. isEqual matches by equals, or by null when the target is null.
 */
package androidx.core.util;

import java.util.Objects;

public interface Predicate<T> {
    boolean test(T t);

    default Predicate<T> and(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return (T t) -> {
            // Short-circuits, so other is not tested when this returns false.
            return this.test(t) && other.test(t);
        };
    }

    default Predicate<T> negate() {
        return (T t) -> {
            return !this.test(t);
        };
    }

    default Predicate<T> or(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return (T t) -> {
            // Other runs only when this returns false.
            return this.test(t) || other.test(t);
        };
    }

    static <T> Predicate<T> not(Predicate<? super T> target) {
        Objects.requireNonNull(target);
        Predicate<? super T> p = target;
        // The raw cast turns the negation of a Predicate<? super T> into a Predicate<T>.
        return (Predicate) p.negate();
    }

    static <T> Predicate<T> isEqual(Object targetRef) {
        // A null target matches only null input, so equals is never called on null.
        return targetRef == null ? new Predicate<T>() {
            @Override
            public boolean test(T t) {
                return Objects.isNull(t);
            }
        } : new Predicate<T>() {
            @Override
            public boolean test(T t) {
                return targetRef.equals(t);
            }
        };
    }
}

// Stand-in for a Google task that is already finished: it either holds a result or the exception
// it failed with.
package com.google.android.gms.f;

public class d<T> {

    private final T result;
    private final Exception failure;

    private d(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> d<T> succeeded(T result) {
        return new d<>(result, null);
    }

    public static <T> d<T> failed(Exception failure) {
        return new d<>(null, failure);
    }

    /** The result, or the failure thrown as X when it is one (otherwise wrapped unchecked). */
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (failure != null) {
            if (type.isInstance(failure))
                throw type.cast(failure);
            throw new RuntimeException(failure);
        }
        return result;
    }

    /** Runs the listener at once when the task succeeded; a failed task never calls it. */
    public d<T> a(b<T> listener) {
        if (failure == null)
            listener.a(result);
        return this;
    }
}

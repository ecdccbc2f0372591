// Stand-in for the Google tasks success listener: a(result) gets a successful task's result.
package com.google.android.gms.f;

public interface b<T> {

    void a(T result);
}

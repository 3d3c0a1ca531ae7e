/*
 * Stand-in for Instant Run's runtime (the IDE's hot-swap library, served by no registry here).
 * Written from its callers in this project; nothing installs a change, so $change stays null.
 */
package com.android.tools.fd.runtime;

/**
 * A class's replacement bodies: the patched class forwards each call here by its method name and
 * descriptor.
 */
public interface IncrementalChange {
    Object _access$dispatch(String methodName, Object... args);
}

/*
 * Stand-in for Instant Run's runtime (the IDE's hot-swap library, served by no registry here).
 * Written from its callers in this project.
 */
package com.android.tools.fd.runtime;

/**
 * Thrown when a dispatch names a method or constructor that the class does not know.
 */
public class InstantReloadException extends Exception {
    public InstantReloadException(String message) {
        super(message);
    }
}

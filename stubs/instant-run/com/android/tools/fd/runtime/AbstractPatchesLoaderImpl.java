/*
 * Stand-in for Instant Run's runtime (the IDE's hot-swap library, served by no registry here).
 * Written from its one subclass, AppPatchesLoaderImpl; no patch loader is part of this app.
 */
package com.android.tools.fd.runtime;

/**
 * Lists the classes that a patch replaces, in binary name form.
 */
public abstract class AbstractPatchesLoaderImpl {
    /**
     * Unlike Instant Run's class, this one has no load method.
     */
    public abstract String[] getPatchedClasses();
}

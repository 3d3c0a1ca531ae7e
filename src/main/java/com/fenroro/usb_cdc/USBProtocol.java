/*
 * Holds a mutable record of three integer codes (base class, subclass, protocol) plus a text
 * description, with getters, setters and a toString that prints all four. Each getter, setter and
 * toString reads the static $change hook; when it is set, the call is forwarded to
 * _access$dispatch with a signature string and boxed arguments, and otherwise the field is read or
 * written directly. Construction goes through initialize, which either hands the arguments to the
 * hook or assigns the fields. access$super and initFromDispatch pick a target by the hash of a
 * name string, and throw InstantReloadException for names they do not know.
 */
package com.fenroro.usb_cdc;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class USBProtocol {
    // Instant Run hook: when set, calls are redirected to the reloaded implementation
    public static transient volatile IncrementalChange $change;
    /**
     * These fields are written only by the setters and by initialize, and only when no hook is
     * set; with a hook installed, this class leaves them unchanged.
     */
    private int baseClass;
    private String description;
    private int protocol;
    private int subClass;

    /**
     * The arguments are stored without checks, so a null description is kept and toString prints
     * it as "null".
     */
    public USBProtocol(int baseClass, int subClass, int protocol, String description) {
        initialize(baseClass, subClass, protocol, description);
    }

    public int getBaseClass() {
        // $change is read once into a local, so a hook installed or cleared during the call cannot
        // change which branch runs; every accessor below repeats this pattern.
        IncrementalChange change = $change;
        // The hook returns Object, so the result is cast to Number and unboxed with intValue.
        return change != null ? ((Number) change._access$dispatch("getBaseClass.()I", this)).intValue() : baseClass;
    }

    public String getDescription() {
        IncrementalChange change = $change;
        return change != null ? (String) change._access$dispatch("getDescription.()Ljava/lang/String;", this)
                : description;
    }

    public int getProtocol() {
        IncrementalChange change = $change;
        return change != null ? ((Number) change._access$dispatch("getProtocol.()I", this)).intValue() : protocol;
    }

    public int getSubClass() {
        IncrementalChange change = $change;
        return change != null ? ((Number) change._access$dispatch("getSubClass.()I", this)).intValue() : subClass;
    }

    public void setBaseClass(int baseClass) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int is boxed because _access$dispatch takes Object arguments.
            change._access$dispatch("setBaseClass.(I)V", this, new Integer(baseClass));
        } else {
            this.baseClass = baseClass;
        }
    }

    public void setDescription(String description) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setDescription.(Ljava/lang/String;)V", this, description);
        } else {
            this.description = description;
        }
    }

    public void setProtocol(int protocol) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setProtocol.(I)V", this, new Integer(protocol));
        } else {
            this.protocol = protocol;
        }
    }

    public void setSubClass(int subClass) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setSubClass.(I)V", this, new Integer(subClass));
        } else {
            this.subClass = subClass;
        }
    }

    @Override
    public String toString() {
        IncrementalChange change = $change;
        // For example, new USBProtocol(2, 2, 1, "ACM") prints "USBProtocol [baseClass=2,
        // subClass=2, protocol=1, description=ACM]".
        return change != null ? (String) change._access$dispatch("toString.()Ljava/lang/String;", this)
                : "USBProtocol [baseClass=" + baseClass + ", subClass=" + subClass + ", protocol=" + protocol
                + ", description=" + description + "]";
    }

    /**
     * Builds an instance from an argument array whose first element names the constructor path
     * that initFromDispatch should run.
     */
    USBProtocol(Object[] args, InstantReloadException exception) {
        initFromDispatch(args, exception);
    }

    // Lets reloaded code invoke the Object super implementations by name hash
    public static Object access$super(USBProtocol instance, String name, Object... args) {
        try {
            Object result;
            // Names are matched only by hashCode, and each branch reads args in the order its
            // target expects; for example, the two-argument wait reads a long timeout and then an
            // int nanos.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.superToString();
                    break;
                case -1600833221:
                    instance.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    instance.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.superGetClass();
                    break;
                case 244142972:
                    instance.superWait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        // Primitive results are boxed so that every branch can return through the
                        // single Object result.
                        int hashCode = instance.superHashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.superEquals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.superClone();
                    break;
                default:
                    // The message carries the unmatched name, its hash and the class path, which
                    // helps trace which call went wrong.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc/USBProtocol"));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from wait, finalize or clone, and the InstantReloadException
            // above, pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * With a hook set, the arguments go out through init$args, are read back, the returned array
     * goes to initFromDispatch, and init$body is sent; without a hook, the four fields are
     * assigned directly.
     */
    private void initialize(int baseClass, int subClass, int protocol, String description) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[5];
            args[0] = args;
            args[1] = new Integer(baseClass);
            args[2] = new Integer(subClass);
            args[3] = new Integer(protocol);
            args[4] = description;
            Object[] dispatchArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;IIILjava/lang/String;)Ljava/lang/Object;",
                    args);
            // The hook may rewrite the array in place, so the parameters are reloaded from slots 1
            // to 4 before init$body receives them.
            baseClass = ((Number) args[1]).intValue();
            subClass = ((Number) args[2]).intValue();
            protocol = ((Number) args[3]).intValue();
            description = (String) args[4];
            initFromDispatch(dispatchArgs, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/fenroro/usb_cdc/USBProtocol;IIILjava/lang/String;)V", this,
                    new Integer(baseClass), new Integer(subClass), new Integer(protocol), description);
        } else {
            this.baseClass = baseClass;
            this.subClass = subClass;
            this.protocol = protocol;
            this.description = description;
        }
    }

    // Selects the constructor named by the reloaded code's signature hash
    private void initFromDispatch(Object[] args, InstantReloadException exception) {
        try {
            // Slot 0 must be a String; anything else raises ClassCastException, which the catch
            // below rethrows unchanged.
            String name = (String) args[0];
            switch (name.hashCode()) {
                // One known name runs initialize again with slots 1 to 4 unboxed; the other known
                // name does nothing and assigns no fields.
                case -2066384482:
                    initialize(((Number) args[1]).intValue(), ((Number) args[2]).intValue(), ((Number) args[3]).intValue(),
                            (String) args[4]);
                    break;
                case -1968665286:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc/USBProtocol"));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * These helpers expose Object's own implementations under private names so access$super can
     * reach them; superToString therefore gives Object's form, not the bracketed text above.
     */
    private String superToString() {
        return super.toString();
    }

    private void superWait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void superFinalize() throws Throwable {
        // Runs Object's finalize directly; any Throwable it raises goes back through
        // access$super's catch.
        super.finalize();
    }

    private void superNotify() {
        super.notify();
    }

    private void superWait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void superNotifyAll() {
        super.notifyAll();
    }

    private Class superGetClass() {
        return super.getClass();
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        // The class does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException, which access$super passes on unchecked.
        return super.clone();
    }
}

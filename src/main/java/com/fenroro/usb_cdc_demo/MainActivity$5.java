/*
 * Clears the activity's data log on a click by setting dataTextView back to its heading text. Each
 * entry point checks the static $change first. When it is set, the call goes to its
 * _access$dispatch under a descriptor string instead of running the local code. The constructor
 * asks the patch for the superclass constructor to chain to, stops with InstantReloadException if
 * it gets any other, and then lets the patch run its body. access$super and the private super$
 * helpers let dispatched code call this instance's Object methods.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$5 implements View.OnClickListener {
// Set by Instant Run when a patched version of this class is loaded.
public static transient volatile IncrementalChange $change;
public final MainActivity this$0;

public MainActivity$5(MainActivity activity) {
    IncrementalChange incrementalChange = $change;
    // Set first, so this$0 is in place for any code reached through init$body.
    this.this$0 = activity;
    if (incrementalChange != null) {
        Object[] objArr = new Object[2];
        objArr[0] = objArr;
        objArr[1] = activity;
        // The first element of the returned array names the superclass constructor; its hash is
        // checked just below.
        Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;", objArr);
        activity = (MainActivity) objArr[1];
        // The patch has to keep Object as the constructor to chain to.
        String superSignature = (String) superArgs[0];
        // Any constructor name other than the accepted one aborts construction with
        // InstantReloadException, raised through rethrow$.
        if (superSignature.hashCode() != -1968665286) {
            throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    superSignature, Integer.valueOf(superSignature.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$5")));
        }
    }

    if (incrementalChange != null) {
        incrementalChange._access$dispatch("init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$5;Lcom/fenroro/usb_cdc_demo/MainActivity;)V", this, activity);
    }
}

@Override
public void onClick(View v) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
        // Returns right after dispatch, so only the dispatched handler runs and the heading is not
        // set by this code.
        incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
        return;
    }

    // Replaces all text received or sent so far with the heading; MainActivity$6 later appends new
    // lines after it.
    this.this$0.dataTextView.setText("Data Received/Transmitted:");
}

// Lets patched code reach the superclass methods of this instance.
public static Object access$super(MainActivity$5 self, String name, Object... args) {
    try {
        Object result;
        // Routes on the name's hash to the super$ helpers; primitive results are boxed because the
        // return type is Object, and unknown names throw InstantReloadException.
        switch (name.hashCode()) {
            case -2128160755:
                result = self.super$toString();
                break;
            case -1600833221:
                self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                result = null;
                break;
            case -1554832987:
                self.super$finalize();
                result = null;
                break;
            case -1166127280:
                self.super$notify();
                result = null;
                break;
            case -1021472056:
                self.super$wait(((Number) args[0]).longValue());
                result = null;
                break;
            case -712101345:
                self.super$notifyAll();
                result = null;
                break;
            case 201261558:
                result = self.super$getClass();
                break;
            case 244142972:
                self.super$wait();
                result = null;
                break;
            case 1403628309: {
                int hashCode = self.super$hashCode();
                result = new Integer(hashCode);
                break;
            }
            case 1814730534: {
                boolean equals = self.super$equals(args[0]);
                result = new Boolean(equals);
                break;
            }
            case 2025021518:
                result = self.super$clone();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$5"));
        }
        return result;
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so checked throwables leave undeclared and unchanged.
    throw (T) thrown;
}

/**
 * These private instance helpers make the super call that static access$super cannot make.
 */
private String super$toString() {
    return super.toString();
}

private void super$wait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
}

private void super$finalize() throws Throwable {
    super.finalize();
}

private void super$notify() {
    super.notify();
}

private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
}

private void super$notifyAll() {
    super.notifyAll();
}

private Class super$getClass() {
    return super.getClass();
}

private void super$wait() throws InterruptedException {
    super.wait();
}

private int super$hashCode() {
    return super.hashCode();
}

private boolean super$equals(Object other) {
    return super.equals(other);
}

private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
}
}

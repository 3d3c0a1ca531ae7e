/*
 * Takes the text typed into the activity's sendEditText on a click, passes it to
 * MainActivity.access$400 with a false flag, adds it to the collection that access$300 returns,
 * and tells the history list's adapter to redraw. Every entry point first reads the static
 * $change. When it is set, the call goes to that object's _access$dispatch under a descriptor
 * string, and the local code is skipped. access$super and the private super$ helpers let
 * dispatched code call this instance's Object methods, and rethrow$ passes any throwable on
 * without a throws clause.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$4 implements View.OnClickListener {
// Set by Instant Run when a patched version of this class is loaded.
public static transient volatile IncrementalChange $change;
/**
 * The activity whose views and helpers onClick reads; it is assigned before any dispatch, so
 * dispatched code always sees it set.
 */
public final MainActivity this$0;

public MainActivity$4(MainActivity activity) {
    IncrementalChange incrementalChange = $change;
    this.this$0 = activity;
    if (incrementalChange != null) {
        // objArr serves as both the locals array and the argument array: passed whole as the
        // varargs, it arrives as args, so args[0] is the array itself and args[1] is the activity,
        // which init$args may overwrite in place.
        Object[] objArr = new Object[2];
        objArr[0] = objArr;
        objArr[1] = activity;
        Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;", objArr);
        // Reads the activity back, so a value written by init$args is the one handed on to
        // init$body.
        activity = (MainActivity) objArr[1];
        // The patch has to keep Object as the constructor to chain to.
        String superSignature = (String) superArgs[0];
        if (superSignature.hashCode() != -1968665286) {
            throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    superSignature, Integer.valueOf(superSignature.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$4")));
        }
    }

    if (incrementalChange != null) {
        // Runs only after this$0 is set and the superclass name has passed the check, so the
        // dispatched body works on a built instance.
        incrementalChange._access$dispatch("init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$4;Lcom/fenroro/usb_cdc_demo/MainActivity;)V", this, activity);
    }
}

@Override
public void onClick(View v) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
        incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
        return;
    }

    String sendStr = this.this$0.sendEditText.getText().toString();
    // Passes the text with false; the message-4 path in MainActivity$6 calls the same method with
    // true. An empty box is passed along too.
    MainActivity.access$400(this.this$0, sendStr, false);
    // Adds the text before the adapter is told, so the redraw below already includes it; empty or
    // repeated strings are added as well.
    MainActivity.access$300(this.this$0).add(sendStr);
    // The history list must hold an ArrayAdapter, or this cast throws ClassCastException.
    ArrayAdapter listAdapter = (ArrayAdapter) this.this$0.historyListView.getAdapter();
    listAdapter.notifyDataSetChanged();
}

// Lets patched code reach the superclass methods of this instance.
public static Object access$super(MainActivity$4 self, String name, Object... args) {
    try {
        Object result;
        // Routes on the hash of the name to one super$ helper per case. int and boolean results
        // are boxed because the method returns Object, and wait arguments are unboxed through
        // Number, so any numeric wrapper works.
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
            // An unmatched name ends in InstantReloadException, which the catch below passes on
            // unchanged.
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$4"));
        }
        return result;
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // With T erased, the cast does nothing at run time, so the given throwable leaves as it is;
    // the RuntimeException return type only lets callers write throw rethrow$(...).
    throw (T) thrown;
}

/**
 * A static method cannot use super on another instance, so each private helper makes the super
 * call on behalf of access$super.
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

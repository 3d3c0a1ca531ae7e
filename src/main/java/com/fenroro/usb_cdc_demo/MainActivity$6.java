/*
 * Watches the activity's send box. onTextChanged keeps the trimmed text in temp, and
 * afterTextChanged sets the box height from its line count: one base unit from
 * MainActivity.access$000 for a single line, four units once the text wraps. Each callback checks
 * the static $change first and, when it is set, forwards its arguments to _access$dispatch under a
 * descriptor string. The constructor chains through init$args and init$body the same way, and
 * access$super with the private super$ helpers lets dispatched code call this instance's Object
 * methods.
 */
package com.fenroro.usb_cdc_demo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$6 implements TextWatcher {
// Set by Instant Run when a patched version of this class is loaded.
public static transient volatile IncrementalChange $change;
/**
 * Trimmed copy of the latest text, written on each onTextChanged and read in afterTextChanged; it
 * is null until the first change.
 */
private CharSequence temp;
public final MainActivity this$0;

public MainActivity$6(MainActivity activity) {
    IncrementalChange incrementalChange = $change;
    // Assigned before the patch is consulted, so it is set whatever init$body does.
    this.this$0 = activity;
    if (incrementalChange != null) {
        Object[] objArr = new Object[2];
        // The array is its own first element, so when passed whole as the varargs the patch gets
        // the locals array as args[0] and the activity as args[1].
        objArr[0] = objArr;
        objArr[1] = activity;
        Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;", objArr);
        activity = (MainActivity) objArr[1];
        // The patch has to keep Object as the constructor to chain to.
        String superSignature = (String) superArgs[0];
        if (superSignature.hashCode() != -1968665286) {
            throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    superSignature, Integer.valueOf(superSignature.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$6")));
        }
    }

    if (incrementalChange != null) {
        incrementalChange._access$dispatch("init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$6;Lcom/fenroro/usb_cdc_demo/MainActivity;)V", this, activity);
    }
}

// Grows the send box to four lines once the text wraps, shrinks it back to one otherwise.
@Override
public void afterTextChanged(Editable s) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
        incrementalChange._access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", this, s);
        return;
    }

    this.temp.length();
    // The line count comes from the view's current layout of the text, so it reflects wrapping as
    // well as typed line breaks.
    int lineCount = this.this$0.sendEditText.getLineCount();
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.this$0.sendEditText.getLayoutParams();
    // Example: if access$000 returns 50, zero or one line (an empty box included) sets 50, and two
    // or more set 200.
    if(lineCount <= 1) {
        params.height = MainActivity.access$000(this.this$0);
        // setLayoutParams is called even though params was changed in place, because that call
        // makes the view lay itself out again at the new height.
        this.this$0.sendEditText.setLayoutParams(params);
    }
    else {
        params.height = MainActivity.access$000(this.this$0) * 4;
        this.this$0.sendEditText.setLayoutParams(params);
    }
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
        // There is no return here, but the method has no local work, so the dispatched call is its
        // only effect.
        incrementalChange._access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V", this, s, new Integer(start), new Integer(count), new Integer(after));
    }
}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
        incrementalChange._access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V", this, s, new Integer(start), new Integer(before), new Integer(count));
        return;
    }

    // The CharSequence is copied to a String before trimming, so temp does not change when the
    // editable is edited later; surrounding spaces and line breaks are dropped.
    this.temp = s.toString().trim();
}

// Lets patched code reach the superclass methods of this instance.
public static Object access$super(MainActivity$6 self, String name, Object... args) {
    try {
        Object result;
        // Same routing as in the other listeners: the name's hash selects a super$ helper,
        // primitive results are boxed, and unknown names throw InstantReloadException.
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
                        name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$6"));
        }
        return result;
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure turns the cast into nothing, so any throwable, checked or not, leaves unchanged.
    throw (T) thrown;
}

/**
 * Static access$super cannot call super on another instance, so these private helpers make that
 * call.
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

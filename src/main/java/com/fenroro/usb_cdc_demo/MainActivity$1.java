/*
 * Listens for a global layout pass so the send box's measured height can be captured, and stores
 * it plus two sizes derived from it on MainActivity through its access$ methods. Every method
 * first reads the static $change field. When that field is non-null, the call is forwarded as a
 * signature string with boxed arguments to _access$dispatch; otherwise the built-in body runs. The
 * constructor keeps the same split through init$args and init$body. access$super and its private
 * super$ helpers let callers reach the Object implementations by name.
 */
package com.fenroro.usb_cdc_demo;

import android.view.ViewTreeObserver;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The outer activity whose send box is measured and whose size fields are written.
     */
    public final MainActivity this$0;

    /**
     * Static, so one replacement serves every instance; volatile, so a newly set value is seen by
     * any thread on its next read.
     */
    public static transient volatile IncrementalChange $change;

    public MainActivity$1(MainActivity activity) {
        // Reading $change once into a local keeps both checks below on the same value even if the
        // field changes meanwhile.
        IncrementalChange localIncrementalChange = $change;
        this.this$0 = activity;
        if (localIncrementalChange != null) {
            Object[] args = new Object[2];
            // Slot 0 holds the array itself, so the dispatched init$args receives the whole array
            // and can overwrite slot 1.
            args[0] = args;
            args[1] = activity;
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;",
                    args);
            // Takes the argument back in case init$args replaced it; the init$body call below
            // receives this value.
            activity = (MainActivity) args[1];
            // The reloaded code names the super constructor to run; it must be a known one
            constructorTarget$(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch(
                    "init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$1;Lcom/fenroro/usb_cdc_demo/MainActivity;)V",
                    this, activity);
        }
    }

    /**
     * Callback method to be invoked when the global layout state or the visibility of views within the view tree changes
     */
    @Override
    public void onGlobalLayout() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onGlobalLayout.()V", this);
        } else {
            // Removing the listener first makes these steps run on the first layout pass only,
            // once the height is measured.
            this$0.sendEditText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // Stored first because the two lines below read it back through access$000. A height
            // of 60 gives 60*8/5 = 96 and 60*21/10 = 126, and integer division drops any
            // remainder.
            MainActivity.access$002(this$0, this$0.sendEditText.getHeight());
            MainActivity.access$102(this$0, MainActivity.access$000(this$0) * 8 / 5);
            MainActivity.access$202(this$0, MainActivity.access$000(this$0) * 21 / 10);
        }
    }

    /**
     * Resolves the outer activity from a helper array through constructorTarget$, then runs the
     * normal constructor with it.
     */
    MainActivity$1(Object[] instantReloadHelper, InstantReloadException instantReload) {
        this(constructorTarget$(instantReloadHelper));
    }

    // Resolves the constructor signature returned by init$args; Object's constructor takes no outer instance
    private static MainActivity constructorTarget$(Object[] instantReloadHelper) {
        try {
            // Slot 0 carries the signature string that init$args returned; slot 1, when read,
            // carries the activity.
            String signature = (String) instantReloadHelper[0];
            switch (signature.hashCode()) {
                case -1968665286:
                    return null;
                case 1098830595:
                    return (MainActivity) instantReloadHelper[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$1"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs an Object method by name on self through the super$ helpers, which bypass any override.
     * Cases match on name.hashCode alone, primitive results are boxed, and an unknown name raises
     * InstantReloadException.
     */
    public static Object access$super(MainActivity$1 self, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // Timeout arguments arrive boxed and are unboxed through Number.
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
                case 1403628309:
                    {
                        int hashCode = self.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to the erased type lets checked exceptions, such as InterruptedException
     * from wait, leave access$super without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object version directly, which a call on self would not do if
     * the class overrode the method.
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

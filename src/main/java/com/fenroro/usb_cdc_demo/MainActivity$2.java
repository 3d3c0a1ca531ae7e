/*
 * Handles taps on rows of the activity's history list by passing the tapped entry, read from the
 * list that access$300 returns, to MainActivity's access$400. Each call checks the static $change
 * field first. When that field is set, the method's signature and boxed arguments go to
 * _access$dispatch instead of the built-in body. The constructor splits its work the same way
 * through init$args and init$body. access$super and the private super$ helpers expose the Object
 * implementations by name.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$2 implements AdapterView.OnItemClickListener {

    /**
     * The activity whose history list and send method the click handler uses.
     */
    public final MainActivity this$0;

    /**
     * Static and volatile, so one value serves all instances and a newly set one is seen on the
     * next read from any thread.
     */
    public static transient volatile IncrementalChange $change;

    public MainActivity$2(MainActivity activity) {
        // Read once so both checks below act on the same value.
        IncrementalChange localIncrementalChange = $change;
        this.this$0 = activity;
        if (localIncrementalChange != null) {
            Object[] args = new Object[2];
            // The array holds itself in slot 0, letting init$args receive it whole and overwrite
            // slot 1.
            args[0] = args;
            args[1] = activity;
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;",
                    args);
            // Picks up the argument again in case init$args replaced it, before init$body receives
            // it.
            activity = (MainActivity) args[1];
            // The reloaded code names the super constructor to run; it must be a known one
            constructorTarget$(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch(
                    "init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$2;Lcom/fenroro/usb_cdc_demo/MainActivity;)V",
                    this, activity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            // position and id are boxed into Integer and Long because dispatch takes Object
            // arguments; the replacement unboxes them through Number.
            localIncrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
                    this, adapterView, view, new Integer(position), new Long(id));
        } else if (position < MainActivity.access$300(this$0).size()) {
            MainActivity.access$400(this$0, MainActivity.access$300(this$0).get(position), false);
        }
    }

    /**
     * Resolves the outer activity from the helper array and continues in the normal constructor.
     */
    MainActivity$2(Object[] instantReloadHelper, InstantReloadException instantReload) {
        this(constructorTarget$(instantReloadHelper));
    }

    // Resolves the constructor signature returned by init$args; Object's constructor takes no outer instance
    private static MainActivity constructorTarget$(Object[] instantReloadHelper) {
        try {
            // Slot 0 is the signature string from init$args; slot 1, when read, is the activity.
            String signature = (String) instantReloadHelper[0];
            switch (signature.hashCode()) {
                case -1968665286:
                    return null;
                case 650133956:
                    return (MainActivity) instantReloadHelper[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Calls an Object method by name, matching only on name.hashCode. Primitive results are boxed
     * and unknown names raise InstantReloadException.
     */
    public static Object access$super(MainActivity$2 self, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // Both timeout parts arrive boxed and are unboxed through Number.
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
                            name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast lets checked exceptions from the super$ calls pass through without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper reaches the Object implementation directly, past any override in this class.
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

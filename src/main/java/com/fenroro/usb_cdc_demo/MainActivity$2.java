package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Item listener that passes the tapped history entry back to the activity.
 */
public class MainActivity$2 implements AdapterView.OnItemClickListener {

    public final MainActivity this$0;

    /**
     * When non-null, every call is forwarded here instead of running the body below. It is read
     * once per call so one call never mixes old and new code.
     */
    public static transient volatile IncrementalChange $change;

    public MainActivity$2(MainActivity monitor) {
        IncrementalChange localIncrementalChange = $change;
        this.this$0 = monitor;
        if (localIncrementalChange != null) {
            Object[] arrayOfObject = new Object[2];
            // Slot 0 points at the array itself, so init$args can replace the outer instance in
            // slot 1.
            arrayOfObject[0] = arrayOfObject;
            arrayOfObject[1] = monitor;
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/fenroro/usb_cdc_demo/MainActivity;)Ljava/lang/Object;",
                    arrayOfObject);
            // Only init$body receives this value, because this$0 already holds the original
            // argument.
            monitor = (MainActivity) arrayOfObject[1];
            // The reloaded code names the super constructor to run; it must be a known one
            constructorTarget$(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch(
                    "init$body.(Lcom/fenroro/usb_cdc_demo/MainActivity$2;Lcom/fenroro/usb_cdc_demo/MainActivity;)V",
                    this, monitor);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
                    this, adapterView, view, new Integer(position), new Long(id));
        } else if (position < MainActivity.access$300(this$0).size()) {
            MainActivity.access$400(this$0, (String) MainActivity.access$300(this$0).get(position), false);
        }
    }

    /**
     * This constructor takes its outer instance from the helper array instead of from a caller.
     */
    MainActivity$2(Object[] instantReloadHelper, InstantReloadException instantReload) {
        this(constructorTarget$(instantReloadHelper));
    }

    // Resolves the constructor signature returned by init$args; Object's constructor takes no outer instance
    private static MainActivity constructorTarget$(Object[] instantReloadHelper) {
        try {
            String str = (String) instantReloadHelper[0];
            // A signature with no case throws rather than constructing with an unknown outer
            // instance.
            switch (str.hashCode()) {
                case -1968665286:
                    return null;
                case 650133956:
                    return (MainActivity) instantReloadHelper[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            str, Integer.valueOf(str.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Routes calls from replacement code to Object's methods on this instance. Arguments arrive
     * boxed as Number, and primitive results are returned boxed.
     */
    public static Object access$super(MainActivity$2 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erasure leaves the cast unchecked, so checked exceptions escape without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

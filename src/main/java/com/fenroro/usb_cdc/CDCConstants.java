/*
 * Holds the USB ids, class codes and CDC request codes for a serial link, along with Instant Run
 * hooks. Construction reads the static $change once. When $change is set, the constructor's
 * argument and body steps go to it, and initWithArgs checks the signature that comes back.
 * access$super lets the installed change call Object's methods on an instance through private
 * wrappers, chosen by the hash code of a signature string.
 */
package com.fenroro.usb_cdc;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class CDCConstants {

    /**
     * volatile means each thread sees the latest installed change, and transient keeps it out of
     * serialization. While it is null, construction does nothing beyond initDefault's two checks.
     */
    public static transient volatile IncrementalChange $change;
    public final static int HT_VENDOR_ID = 0x4D9;
    public final static int HT_PRODUCT_ID = 0x1111;
    
    /**
     * USB class codes: 0x0A marks a CDC data interface and 0x02 the communications class, which is
     * why three names share 0x02.
     */
    public final static int CDC_DATA_CLASSTYPE     =     0x0A;       
    public final static int CDC_INTERFACE_CLASSTYPE =     0x02;   
    public final static int CDC_CONTROL_CLASSTYPE =     0x02; 
    public final static int CDC_INTERFACE_SUBCLASSTYPE =     0x02;    
    /**
     * bmRequestType values: 0x21 is a host-to-device class request to an interface, and 0xA1 is
     * the same request with the device-to-host direction bit set.
     */
    public final static int SET_CLASS_REQUESTTYPE   =     0x21;                           // 0x21
    public final static int GET_CLASS_REQUESTTYPE   =     0xA1;                           // 0xA1
    
    /**
     * bRequest codes for CDC class requests. SERIAL_STATE is a notification code from the device,
     * a separate space from requests, so its 0x20 does not conflict with SET_LINE_CODING.
     */
    public final static int SET_LINE_CODING            =    0x20;  
    public final static int GET_LINE_CODING            =    0x21;
    public final static int SET_CONTROL_LINE_STATE     =   0x22; 
    public final static int SEND_BREAK               =   0x23;
    public final static int SERIAL_STATE              =     0x20;
    
    public final static int CDC_READ_DATA_HANDLENUM       =        5;     
    public final static int CDC_READ_MODEMSTATUS_HANDLENUM =        6;         

    /*
     * This public constructor is for meta programming.
     */
    public CDCConstants() {
        initDefault();
    }

    /*
     * This constructor is for meta programming.
     */
    CDCConstants(Object[] rawArgs, InstantReloadException unused) {
        initWithArgs(rawArgs, unused);
    }

    /*
     * Dispatches to the Instant Run redirect for the constructor arguments
     * and body when a change is installed.
     *
     * @see #initWithArgs
     */
    private void initDefault() {
        // Copied once so both checks below use the same change even if $change is replaced
        // meanwhile.
        IncrementalChange localChange = $change;

        if (localChange != null) {
            String hash = "init$args.([Ljava/lang/Object;)Ljava/lang/Object;";
            Object[] rawArgs = new Object[1];
            // The array holds itself as its only element. The dispatch must return an Object[]
            // whose first element is a signature string for initWithArgs.
            rawArgs[0] = rawArgs;
            initWithArgs((Object[]) localChange._access$dispatch(hash, rawArgs), null);
        }
        if (localChange != null) {
            localChange._access$dispatch("init$body.(Lcom/fenroro/usb_cdc/CDCConstants;)V", this);
        }
    }


    private void initWithArgs(Object[] rawArgs, InstantReloadException unused) {
        try {
            String signature = (String) rawArgs[0];
            // One hash needs no further work, the other reruns initDefault, and any other hash
            // throws InstantReloadException naming the signature, its hash and this class.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -717355480:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/fenroro/usb_cdc/CDCConstants"));
            } // end of switch
        } catch (Throwable undeclared) {
            // Every failure here leaves unwrapped, including a ClassCastException from a first
            // element that is not a String.
            throw rethrow(undeclared);
        }
    }

    /*
     * Lets Instant Run invoke the superclass methods on the given instance.
     */
    public static Object access$super(CDCConstants constants, String signature, Object... args) {
        try {
            Object result;
            // Each wait, notify and finalize case yields null. The other cases return the
            // wrapper's value, and an unknown hash throws InstantReloadException.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = constants.superToString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed and are unboxed through Number, so an Integer 500 in
                    // args[0] becomes the long timeout 500.
                    constants.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    constants.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    constants.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    constants.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    constants.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = constants.superGetClass();
                    break;
                case 244142972:
                    constants.superWait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = constants.superHashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = constants.superEquals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = constants.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/fenroro/usb_cdc/CDCConstants"));
            } // end of switch
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * super calls can only be made from inside the class, so access$super reaches Object's methods
     * through these private wrappers.
     */
    private String superToString() {
        return super.toString();
    }

    private void superWait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void superFinalize() throws Throwable {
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
        return super.clone();
    }

} // end of class CDCConstants

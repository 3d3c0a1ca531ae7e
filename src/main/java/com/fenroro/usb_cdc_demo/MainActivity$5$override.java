/*
 * Stands in for MainActivity$5 when its $change holds an instance of this class. _access$dispatch
 * hashes the descriptor string and calls the matching static method, with the listener as the
 * first argument. The click handler opens SetComActivity with the activity's current port
 * settings, or shows a toast when reading the line control fails. Every access to the listener's
 * activity goes through AndroidInstantRuntime.getPrivateField by field name, so the field must
 * keep the name this$0.
 */
package com.fenroro.usb_cdc_demo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$5$override implements IncrementalChange {
    public static boolean $obsolete;

    public static void onClick(MainActivity$5 self, View view) {
        // A negative result from getLineControl counts as failure; zero and above open the
        // settings screen.
        if(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$5.class, "this$0")).usbDeviceManager.getLineControl() < 0) {
            Toast.makeText(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$5.class, "this$0")), "Get COM parameter fail", Toast.LENGTH_SHORT).show();
        }
        else {
            Intent settingsIntent = new Intent(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$5.class, "this$0")), SetComActivity.class);
            // Sends portSetting under the key SerialSets and starts the screen with request code
            // 1, so the activity's onActivityResult receives code 1 when the screen closes.
            settingsIntent.putExtra("SerialSets", ((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$5.class, "this$0")).usbDeviceManager.portSetting);
            ((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$5.class, "this$0")).startActivityForResult(settingsIntent, 1);
        }
    }

    public static Object init$args(Object[] locals, MainActivity activity) {
        // Writes the activity back into the caller's locals array, which the constructor reads
        // after this returns.
        locals[1] = activity;
        // The returned name picks the superclass constructor; MainActivity$5 accepts only one and
        // throws InstantReloadException for any other.
        return new Object[]{"java/lang/Object.()V"};
    }

    public static void init$body(MainActivity$5 self, MainActivity activity) {
    }

    @Override
    public Object _access$dispatch(String name, Object... args) {
        try {
            Object result;
            // Cases hold descriptor hashes; an unknown descriptor throws InstantReloadException
            // from the default case.
            switch(name.hashCode()) {
                case -1912803358: {
                    MainActivity$5$override.onClick(((MainActivity$5)args[0]), ((View)args[1]));
                    result = null;
                    break;
                }
                case -1228300882: {
                    MainActivity$5$override.init$body(((MainActivity$5)args[0]), ((MainActivity)args[1]));
                    result = null;
                    break;
                }
                case -1529197422: {
                    result = MainActivity$5$override.init$args(((Object[])args[0]), ((MainActivity)args[1]));
                    break;
                }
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
        throw (T) thrown;
    }
}

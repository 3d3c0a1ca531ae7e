/*
 * The start, not a test: under Robolectric it does the host's part that an Android device does.
 * It mounts external storage for FileLogger, plugs in the loopback CDC-ACM device, starts
 * MainActivity as Android does on USB_DEVICE_ATTACHED and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package loopback;

import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fenroro.usb_cdc_demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoopbackCdcDevice device = LoopbackCdcDevice.attach(true);
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device.usbDevice);
        try (ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, attached).setup()) {
            MainActivity activity = screen.get();
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("device " + device.usbDevice.getDeviceName()
                    + (activity.usbDeviceManager.isConnected() ? " open" : " not open")
                    + ", DTR/RTS " + device.controlLines);
            screen.destroy();
        }
    }

    // Each text on the screen, in layout order
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText());
        } else if (view instanceof EditText) {
            System.out.println("<" + ((EditText) view).getHint() + ">");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
    }
}

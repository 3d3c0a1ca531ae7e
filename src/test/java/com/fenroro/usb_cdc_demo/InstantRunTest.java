/*
 * Checks that MainActivity's listener classes can be driven through their $override counterparts.
 * _access$dispatch takes a method name with its JVM descriptor, the target listener and the
 * arguments, and runs the override's body for it. Setting a listener class's static $change to an
 * override routes that listener's calls through it. Every $change set here is reset to null in
 * finally, because it is static and would carry over into other tests.
 */
package com.fenroro.usb_cdc_demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;
import android.widget.LinearLayout;

import com.android.tools.fd.runtime.InstantReloadException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import loopback.LoopbackCdcDevice;

@RunWith(RobolectricTestRunner.class)
public class InstantRunTest {

    @Test
    public void overrideBodiesRunThroughDispatch() throws Exception {
        LoopbackCdcDevice device = LoopbackCdcDevice.attach(true);
        try (ActivityController<MainActivity> terminal = MainActivityTest.startAttached(device.usbDevice)) {
            MainActivity activity = terminal.get();
            activity.sendEditText.setText("ping");
            // The dispatched $3 and $1 bodies each send the box text, so "ping" reaches the device
            // twice.
            new MainActivity$3$override()._access$dispatch("onClick.(Landroid/view/View;)V", new MainActivity$3(activity), null);
            new MainActivity$1$override()._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
                    new MainActivity$1(activity), null, null, 0, 0L);
            assertArrayEquals("pingping".getBytes(), device.sent());

            // The message carries a packet in the reader's format: length 3 counting itself, then
            // 'O' and 'K'.
            new MainActivity$6$override()._access$dispatch("handleMessage.(Landroid/os/Message;)V",
                    new MainActivity$6(activity), Message.obtain(null, 5, new byte[] {3, 'O', 'K'}));
            assertTrue(activity.dataTextView.getText().toString().endsWith("  [RX] OK"));

            new MainActivity$5$override()._access$dispatch("onClick.(Landroid/view/View;)V", new MainActivity$5(activity), null);
            // The $5 body opens the settings screen with request code 1, as onSettingsClick does.
            assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

            // Installed as a change, an override takes the listener's place: the send button clears.
            MainActivity$4.$change = new MainActivity$4$override();
            try {
                activity.findViewById(R.id.sendButton).setOnClickListener(new MainActivity$4(activity));
                activity.findViewById(R.id.sendButton).performClick();
            } finally {
                MainActivity$4.$change = null;
            }
            // With the override installed, the send button only clears the data view to the
            // override's heading, and nothing further reaches the device.
            assertEquals("收到或发送的数据", activity.dataTextView.getText().toString());
            assertArrayEquals("pingping".getBytes(), device.sent());

            // A descriptor that the override lacks throws InstantReloadException instead of being
            // ignored.
            assertThrows(InstantReloadException.class, () -> new MainActivity$4$override()._access$dispatch("onLongClick.(Landroid/view/View;)Z"));
            MainActivity$4 listener = new MainActivity$4(activity);
            // access$super calls the superclass method named by the descriptor, here
            // Object.hashCode.
            assertEquals(listener.hashCode(), MainActivity$4.access$super(listener, "hashCode.()I"));
            terminal.destroy();
        }
    }

    @Test
    public void installedOverridesTakeTheirListenersPlace() {
        // Installed before the activity starts, these overrides already handle the listeners that
        // onCreate creates.
        MainActivity$1.$change = new MainActivity$1$override();
        MainActivity$2.$change = new MainActivity$2$override();
        MainActivity$3.$change = new MainActivity$3$override();
        MainActivity$6.$change = new MainActivity$6$override();
        LoopbackCdcDevice device = LoopbackCdcDevice.attach(true);
        try (ActivityController<MainActivity> terminal = MainActivityTest.startAttached(device.usbDevice)) {
            MainActivity activity = terminal.get();
            int oneLine = MainActivity.access$000(activity);
            assertTrue(oneLine > 0);
            activity.hexCheck.setChecked(true);
            assertEquals("Please enter hex numbers.", activity.sendEditText.getHint().toString());
            activity.sendEditText.setText("41\n42");
            // Two lines of text make the send box four one-line heights, as they do without
            // overrides.
            assertEquals(oneLine * 4, ((LinearLayout.LayoutParams) activity.sendEditText.getLayoutParams()).height);
            activity.findViewById(R.id.sendButton).performClick();
            shadowOf(activity.historyListView).performItemClick(0);
            // The hex send of "41\n42" and its replay from the history each give 0x41 0x42.
            assertArrayEquals(new byte[] {0x41, 0x42, 0x41, 0x42}, device.sent());
            terminal.destroy();
        } finally {
            MainActivity$1.$change = null;
            MainActivity$2.$change = null;
            MainActivity$3.$change = null;
            MainActivity$6.$change = null;
        }
    }
}

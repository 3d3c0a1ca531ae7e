/*
 * Runs MainActivity under Robolectric against LoopbackCdcDevice. start launches the activity with
 * the USB-attached intent, and the helpers type into the send box, press buttons and read the data
 * view. readThread and the resend Timer post to the main looper, which these tests must idle by
 * hand, so waitFor and idleFor alternate sleeping and idling. stop destroys any activity a test
 * left running, which joins readThread and closes the device.
 */
package com.fenroro.usb_cdc_demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import loopback.LoopbackCdcDevice;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Matches the line break and HH:mm:ss stamp that MainActivity puts before each [TX] or [RX]
     * text.
     */
    static final String TIME = "\r\n\\d\\d:\\d\\d:\\d\\d  ";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LoopbackCdcDevice device;

    /** Starts the terminal as Android does when the device is attached. */
    MainActivity start(LoopbackCdcDevice attached) {
        device = attached;
        // Marks external storage as mounted so that the log can be written where
        // receivedBytesAreShownAndLogged reads it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = startAttached(attached == null ? null : attached.usbDevice);
        return activity = controller.get();
    }

    /** The terminal as Android starts it on USB_DEVICE_ATTACHED for this device. */
    static ActivityController<MainActivity> startAttached(UsbDevice device) {
        // setup runs onCreate through onResume, so openDevice has handled this intent on return. A
        // null device leaves EXTRA_DEVICE null, and the search of attached devices runs instead.
        return Robolectric.buildActivity(MainActivity.class, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device)).setup();
    }

    @After
    public void stop() {
        // Tests that destroyed the controller themselves are not destroyed twice.
        if (activity != null && !activity.isDestroyed()) {
            controller.destroy();
        }
    }

    /** Runs the main looper for the reader's and the timer's messages until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and then fails the assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Keeps the looper running for a fixed time, for checks that something does not happen.
     */
    static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void send(String text) {
        activity.sendEditText.setText(text);
        activity.findViewById(R.id.sendButton).performClick();
    }

    private String shown() {
        return activity.dataTextView.getText().toString();
    }

    @Test
    public void sendsTextAndKeepsItInTheHistory() {
        start(LoopbackCdcDevice.attach(true));
        // Opening raised DTR and RTS.
        assertEquals(0x03, device.controlLines);
        send("hello");
        assertArrayEquals("hello".getBytes(), device.sent());
        assertTrue(shown().matches("(?s).*" + TIME + "\\[TX\\] hello"));
        assertEquals("hello", activity.historyListView.getAdapter().getItem(0));
    }

    @Test
    public void launchedWithoutADeviceItOpensTheFirstCdcOneAttached() {
        LoopbackCdcDevice hid = LoopbackCdcDevice.attach(true, UsbConstants.USB_CLASS_HID);
        device = LoopbackCdcDevice.attach(true);
        // With no EXTRA_DEVICE, the attached CDC device is opened, and the HID one keeps its
        // control lines at 0.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertEquals(device.usbDevice, activity.usbDeviceManager.usbDevice);
        assertEquals(0, hid.controlLines);
    }

    @Test
    public void sendsHexNumbersAndRefusesBadHex() {
        start(LoopbackCdcDevice.attach(true));
        activity.hexCheck.setChecked(true);
        send("41 42 0D");
        assertArrayEquals(new byte[] {0x41, 0x42, 0x0D}, device.sent());
        int toasts = ShadowToast.shownToastCount();
        // "4G" holds a non-hex digit and "141" has three digits; each shows a toast and sends
        // nothing.
        send("41 4G");
        send("141");
        assertArrayEquals(new byte[] {0x41, 0x42, 0x0D}, device.sent());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Please enter hex numbers separated by spaces！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hexToggleChangesHintAndTellsSo() {
        start(LoopbackCdcDevice.attach(true));
        activity.hexCheck.setChecked(true);
        assertEquals("Please enter hex numbers.", activity.sendEditText.getHint().toString());
        // Turning hex on also shows the hex hint as a toast.
        assertEquals("Please enter hex numbers separated by spaces！", ShadowToast.getTextOfLatestToast());
        activity.hexCheck.setChecked(false);
        assertEquals("Please enter a string.", activity.sendEditText.getHint().toString());
    }

    @Test
    public void tappedHistoryEntryIsSentAgain() {
        start(LoopbackCdcDevice.attach(true));
        send("one");
        send("two");
        // Row 0 holds "one", so it is sent a third time.
        shadowOf(activity.historyListView).performItemClick(0);
        assertArrayEquals("onetwoone".getBytes(), device.sent());
    }

    @Test
    public void receivedBytesAreShownAndLogged() throws Exception {
        start(LoopbackCdcDevice.attach(true));
        // The loopback hands these bytes to the next recv, and readThread posts them.
        device.receive((byte) 'H', (byte) 'i');
        waitFor(() -> shown().matches("(?s).*" + TIME + "\\[RX\\] Hi"));
        activity.hexCheck.setChecked(true);
        device.receive((byte) 0x0D, (byte) 0xF0);
        // 0x0D shows as "D " and 0xF0 as "F0 ": unpadded, each followed by a space.
        waitFor(() -> shown().matches("(?s).*" + TIME + "\\[RX\\] D F0 "));
        // One log file per run under USBTerminal, named by date and time, holds only the raw
        // payloads of both packets.
        File[] logs = new File(Environment.getExternalStorageDirectory(), "USBTerminal").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().matches("\\d{8}_\\d{6}\\.log"));
        assertArrayEquals(new byte[] {'H', 'i', 0x0D, (byte) 0xF0}, Files.readAllBytes(logs[0].toPath()));
    }

    @Test
    public void clearKeepsOnlyTheHeading() {
        start(LoopbackCdcDevice.attach(true));
        send("hello");
        activity.findViewById(R.id.clearButton).performClick();
        // Clearing leaves only the heading and drops the [TX] line.
        assertEquals("Data Received/Transmitted:", shown());
    }

    @Test
    public void sendBoxGrowsToFourLinesPastOneLine() {
        start(LoopbackCdcDevice.attach(true));
        int oneLine = MainActivity.access$000(activity);
        assertTrue(oneLine > 0);
        // A second line grows the box to four one-line heights, and one line shrinks it back.
        activity.sendEditText.setText("first line\nsecond line");
        assertEquals(oneLine * 4, ((LinearLayout.LayoutParams) activity.sendEditText.getLayoutParams()).height);
        activity.sendEditText.setText("short");
        assertEquals(oneLine, ((LinearLayout.LayoutParams) activity.sendEditText.getLayoutParams()).height);
    }

    @Test
    public void resendSendsEverySecondUntilUncheckedOrFailing() throws Exception {
        start(LoopbackCdcDevice.attach(true));
        activity.sendEditText.setText("t");
        CompoundButton resend = activity.findViewById(R.id.resendCheck);
        resend.setChecked(true);
        // Two or more bytes of "t" mean that at least two ticks ran.
        waitFor(() -> device.sent().length >= 2);
        resend.setChecked(false);
        int sent = device.sent().length;
        // After unchecking, 1.5 seconds of idling adds nothing, so no queued tick survived.
        idleFor(1500);
        assertEquals(sent, device.sent().length);

        int toasts = ShadowToast.shownToastCount();
        activity.hexCheck.setChecked(true);
        // "zz" is not hex, so the first tick fails quietly and cancels the timer.
        activity.sendEditText.setText("zz");
        resend.setChecked(true);
        idleFor(2500);
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // the hex toggle's, none from the resend
        // A cancelled Timer refuses new tasks with IllegalStateException, which proves that the
        // failing send cancelled it.
        assertThrows(IllegalStateException.class, () -> MainActivity.access$400(activity).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void withoutAUsableDeviceTheScreenSaysSoAndSendsNothing() {
        // With no device at all, a toast appears at start and another on send.
        start(null);
        assertEquals("No USB CDC device attached", ShadowToast.getTextOfLatestToast());
        send("hello");
        assertEquals("No USB device connected", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // A COMM-only device lacks the data interface, so initDevice posts message 2 and the
        // failure toast appears.
        start(LoopbackCdcDevice.attach(true, UsbConstants.USB_CLASS_COMM));
        assertEquals("USB device initialization failed", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // A device attached with attach(false) stays closed.
        start(LoopbackCdcDevice.attach(false));
        assertFalse(activity.usbDeviceManager.isConnected());
    }

    @Test
    public void leavingTheScreenClosesTheDevice() {
        start(LoopbackCdcDevice.attach(true));
        // Destroying drops DTR and RTS back to 0 and leaves the manager disconnected.
        controller.destroy();
        assertEquals(0, device.controlLines);
        assertFalse(activity.usbDeviceManager.isConnected());
    }
}

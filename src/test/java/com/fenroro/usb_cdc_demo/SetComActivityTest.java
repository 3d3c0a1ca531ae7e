/*
 * Runs the serial-settings round trip under Robolectric. A loopback CDC device gets a line coding
 * before MainActivity starts, and the test taps Settings. It then builds the started
 * SetComActivity from the captured intent and hands its result back to the terminal by hand. Each
 * test ends by reading the device's lineCoding bytes, to see whether the choices reached the
 * device.
 */
package com.fenroro.usb_cdc_demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import loopback.LoopbackCdcDevice;

@RunWith(RobolectricTestRunner.class)
public class SetComActivityTest {
    /**
     * A seven-byte CDC line coding: the rate 0x0000E100, little-endian, is 57600, followed by char
     * format 2, parity 1 and 8 data bits.
     */
    private static final byte[] CODING_57600_8_2_ODD = {0x00, (byte) 0xE1, 0x00, 0x00, 2, 1, 8};
    /**
     * JUnit builds a new instance for each test, so each test plugs in its own device, with
     * permission granted.
     */
    private final LoopbackCdcDevice device = LoopbackCdcDevice.attach(true);
    private ActivityController<MainActivity> terminal;
    private MainActivity activity;

    @Before
    public void start() {
        // Set before the activity starts, so this is the coding the settings screen reads back
        // from the device.
        System.arraycopy(CODING_57600_8_2_ODD, 0, device.lineCoding, 0, 7);
        terminal = MainActivityTest.startAttached(device.usbDevice);
        activity = terminal.get();
    }

    @After
    public void stop() {
        terminal.destroy();
    }

    /** Taps Settings and opens the screen it asks for. */
    private SetComActivity openSettings() {
        activity.findViewById(R.id.settingsButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetComActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        // Robolectric records the started intent but launches nothing, so the test builds
        // SetComActivity from that same intent.
        SetComActivity settings = Robolectric.buildActivity(SetComActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Hands the settings screen's result back to the terminal, as Android does. */
    private void finish(SetComActivity settings) {
        assertTrue(settings.isFinishing());
        // The request intent only has to name SetComActivity, because Robolectric matches it to
        // the earlier start to find request code 1.
        shadowOf(activity).receiveResult(new Intent(activity, SetComActivity.class),
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }

    @Test
    public void settingsShowTheDeviceCoding() {
        SetComActivity settings = openSettings();
        assertEquals("57600", settings.spinnerRate.getSelectedItem());
        assertEquals("8", settings.spinnerData.getSelectedItem());
        assertEquals("2", settings.spinnerStop.getSelectedItem());
        assertEquals("Odd", settings.spinnerParity.getSelectedItem());
        assertArrayEquals(CODING_57600_8_2_ODD, settings.serialSets);
    }

    @Test
    public void confirmedChoicesBecomeTheDeviceCoding() {
        SetComActivity settings = openSettings();
        settings.spinnerRate.setSelection(6);
        settings.spinnerData.setSelection(0);
        settings.spinnerStop.setSelection(1);
        settings.spinnerParity.setSelection(2);
        // Lets the selection callbacks posted on the main looper run before the confirm click.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.confirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        finish(settings);
        // Indexes 6, 0, 1 and 2 give 0x0001C200, which is 115200 baud, then char format 2, parity
        // 2 and 7 data bits, as these expected bytes show.
        assertArrayEquals(new byte[] {0x00, (byte) 0xC2, 0x01, 0x00, 2, 2, 7}, device.lineCoding);
    }

    @Test
    public void cancelLeavesTheDeviceCoding() {
        SetComActivity settings = openSettings();
        settings.spinnerRate.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.cancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        finish(settings);
        // The rate changed to index 0 before Cancel, yet the device still holds the coding set in
        // start().
        assertArrayEquals(CODING_57600_8_2_ODD, device.lineCoding);
    }

    @Test
    public void unreadableCodingOpensNoSettings() {
        // Parity type 9 is outside CDC's range of 0 to 4, so MainActivity treats the coding it
        // reads as a failure.
        device.lineCoding[5] = 9;
        activity.findViewById(R.id.settingsButton).performClick();
        assertEquals("Get COM parameter fail", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}

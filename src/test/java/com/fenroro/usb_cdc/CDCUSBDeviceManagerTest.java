/*
 * Drives CDCUSBDeviceManager against a LoopbackCdcDevice under Robolectric. Each test attaches a
 * fresh loopback device, opens it through initDevice and checks what reaches the device's line
 * coding, control lines and sent bytes. The loopback echoes what is sent back to recv. Its
 * lineCoding array is what getLineControl reads, so tests edit it to cause failures.
 */
package com.fenroro.usb_cdc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import loopback.LoopbackCdcDevice;

@RunWith(RobolectricTestRunner.class)
public class CDCUSBDeviceManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CDCUSBDeviceManager manager = new CDCUSBDeviceManager(context, handler, usbManager);
    private LoopbackCdcDevice device;

    @Before
    public void attach() {
        device = LoopbackCdcDevice.attach(true);
    }

    private void open() throws USBTerminalException {
        // open() fails the test outright when initDevice returns false.
        assertTrue(manager.initDevice(context, usbManager, device.usbDevice, null));
    }

    @Test
    public void initDeviceFindsTheInterfacesAndReadsTheLineCoding() throws Exception {
        // 0x80, 0x25 little-endian is 0x2580 = 9600; stop code 0, parity 0 and 8 data bits make
        // 8N1.
        byte[] coding = {(byte) 0x80, 0x25, 0, 0, 0, 0, 8}; // 9600 8N1
        System.arraycopy(coding, 0, device.lineCoding, 0, 7);
        open();
        // The data interface lands in intf and the communication interface in notyIntf.
        assertEquals(UsbConstants.USB_CLASS_CDC_DATA, manager.intf.getInterfaceClass());
        assertEquals(UsbConstants.USB_CLASS_COMM, manager.notyIntf.getInterfaceClass());
        assertEquals(UsbConstants.USB_DIR_IN, manager.inEndPoint.getDirection());
        assertEquals(UsbConstants.USB_DIR_OUT, manager.outEndPoint.getDirection());
        assertArrayEquals(coding, manager.portSetting);
    }

    @Test
    public void lineControlSetIsTheLineControlRead() throws Exception {
        open();
        manager.setBaudrate(115200);
        assertTrue(manager.setLineControl(2.0f, "Even", 7));
        // 115200 = 0x0001C200, stored as 00 C2 01 00; 2.0f stop bits becomes code 2 and Even
        // becomes parity code 2, followed by 7 data bits.
        byte[] expected = {0x00, (byte) 0xC2, 0x01, 0x00, 2, 2, 7};
        assertArrayEquals(expected, device.lineCoding);
        // Clearing portSetting means the match below can only come from reading the device again.
        manager.portSetting = new byte[7];
        assertEquals(0, manager.getLineControl());
        assertArrayEquals(expected, manager.portSetting);
    }

    @Test
    public void sentBytesReachTheDeviceAndTheEchoComesBack() throws Exception {
        open();
        manager.send(new byte[] {1, 2, 3});
        manager.send("AB");
        assertArrayEquals(new byte[] {1, 2, 3, 'A', 'B'}, device.sent());
        // Both sends come back in one recv. With nothing pending, recv gives null, not an empty
        // array.
        assertArrayEquals(new byte[] {1, 2, 3, 'A', 'B'}, manager.recv());
        assertNull(manager.recv());
    }

    @Test
    public void modemControlRaisesDtrAndRtsAndCloseDropsThem() throws Exception {
        open();
        assertTrue(manager.setModemControl(true, true));
        // 0x03 is DTR in bit 0 and RTS in bit 1; close drops both to 0.
        assertEquals(0x03, device.controlLines);
        manager.close();
        assertEquals(0, device.controlLines);
        assertFalse(manager.isConnected());
    }

    @Test
    public void invalidLineSettingsThrow() throws Exception {
        open();
        manager.setBaudrate(9600);
        // Three stop bits, an unknown parity name and 9 data bits are each refused with an
        // exception.
        assertThrows(USBTerminalException.class, () -> manager.setLineControl(3.0f, "None", 8));
        assertThrows(USBTerminalException.class, () -> manager.setLineControl(1.0f, "Both", 8));
        assertThrows(USBTerminalException.class, () -> manager.setLineControl(1.0f, "None", 9));
    }

    @Test
    public void getLineControlReportsEachFailure() throws Exception {
        // The result is -1 before any device is opened.
        assertEquals(-1, manager.getLineControl());
        open();
        // Stop code 3 is outside 0 to 2 and gives -2. With the stop code reset to 0, parity 5 is
        // outside 0 to 4 and gives -3.
        device.lineCoding[4] = 3;
        assertEquals(-2, manager.getLineControl());
        device.lineCoding[4] = 0;
        device.lineCoding[5] = 5;
        assertEquals(-3, manager.getLineControl());
    }

    @Test
    public void initDeviceWithoutCdcInterfacesFailsAndTellsTheHandler() throws Exception {
        // A device with only HID interfaces has no CDC pair, so initDevice returns false and posts
        // message 2.
        LoopbackCdcDevice hid = LoopbackCdcDevice.attach(true, UsbConstants.USB_CLASS_HID);
        assertFalse(manager.initDevice(context, usbManager, hid.usbDevice, null));
        assertTrue(handler.hasMessages(2));
    }
}

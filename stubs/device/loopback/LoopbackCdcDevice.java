/*
 * Stand-in for the USB hardware, for running the app under Robolectric: a loopback CDC-ACM
 * device, a serial adapter whose TX is wired to its RX. It keeps the line coding and control
 * lines that the host sets, keeps what the host sends and echoes it back, and takes bytes from a
 * caller as if they came in on its RX line. ShadowLoopbackConnection carries the transfers here.
 */
package loopback;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.fenroro.usb_cdc.CDCConstants;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

public class LoopbackCdcDevice {
    private static final Map<String, LoopbackCdcDevice> PLUGGED = new ConcurrentHashMap<>();

    public final UsbDevice usbDevice;
    /** dwDTERate (little-endian), bCharFormat, bParityType, bDataBits, as the host last set them. */
    public final byte[] lineCoding = new byte[7];
    /** The value of the last SET_CONTROL_LINE_STATE: bit 0 is DTR, bit 1 RTS. */
    public volatile int controlLines;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final ArrayDeque<Byte> waiting = new ArrayDeque<>();

    private LoopbackCdcDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /** Plugs a CDC-ACM device (a communication and a data interface) into the UsbManager. */
    public static LoopbackCdcDevice attach(boolean permission) {
        return attach(permission, UsbConstants.USB_CLASS_COMM, UsbConstants.USB_CLASS_CDC_DATA);
    }

    /**
     * Plugs a device with the CDCConstants ids and one interface of each class given; a CDC data
     * interface gets a bulk IN and a bulk OUT endpoint.
     */
    public static LoopbackCdcDevice attach(boolean permission, int... interfaceClasses) {
        Parcelable[] interfaces = new Parcelable[interfaceClasses.length];
        for (int i = 0; i < interfaceClasses.length; i++) {
            UsbInterface intf = new UsbInterface(i, 0, null, interfaceClasses[i], 0, 0);
            intf.setEndpoints(interfaceClasses[i] != UsbConstants.USB_CLASS_CDC_DATA ? new Parcelable[0]
                    : new Parcelable[] {
                        new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                        new UsbEndpoint(UsbConstants.USB_DIR_OUT | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
            interfaces[i] = intf;
        }
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
        configuration.setInterfaces(interfaces);
        String name = "/dev/bus/usb/001/" + (PLUGGED.size() + 2);
        LoopbackCdcDevice device = new LoopbackCdcDevice(new UsbDevice.Builder(name,
                CDCConstants.HT_VENDOR_ID, CDCConstants.HT_PRODUCT_ID, UsbConstants.USB_CLASS_COMM, 0, 0,
                null, null, "1.00", new UsbConfiguration[] {configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Default()));
        PLUGGED.put(name, device);
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usbManager).addOrUpdateUsbDevice(device.usbDevice, permission);
        return device;
    }

    static LoopbackCdcDevice of(UsbDevice usbDevice) {
        return PLUGGED.get(usbDevice.getDeviceName());
    }

    /** Bytes that come in on the RX line, for the host to read over bulk IN. */
    public synchronized void receive(byte... bytes) {
        for (byte b : bytes) {
            waiting.add(b);
        }
        notifyAll();
    }

    /** All that the host has sent over bulk OUT. */
    public synchronized byte[] sent() {
        return sent.toByteArray();
    }

    /** A class request on the control endpoint; -1 stalls a request that the device lacks. */
    synchronized int control(int requestType, int request, int value, byte[] buffer, int length) {
        if (requestType == CDCConstants.SET_CLASS_REQUESTTYPE && request == CDCConstants.SET_LINE_CODING && length >= 7) {
            System.arraycopy(buffer, 0, lineCoding, 0, 7);
            return 7;
        }
        if (requestType == CDCConstants.GET_CLASS_REQUESTTYPE && request == CDCConstants.GET_LINE_CODING && length >= 7) {
            System.arraycopy(lineCoding, 0, buffer, 0, 7);
            return 7;
        }
        if (requestType == CDCConstants.SET_CLASS_REQUESTTYPE && request == CDCConstants.SET_CONTROL_LINE_STATE) {
            controlLines = value;
            return 0;
        }
        return -1;
    }

    /** Bulk OUT: the bytes go out on TX, which the plug wires back to RX. */
    synchronized int write(byte[] buffer, int length) {
        sent.write(buffer, 0, length);
        for (int i = 0; i < length; i++) {
            waiting.add(buffer[i]);
        }
        notifyAll();
        return length;
    }

    /** Bulk IN: what is waiting, up to length bytes, or -1 when nothing comes within the timeout (0: none). */
    synchronized int read(byte[] buffer, int length, int timeout) {
        long end = System.currentTimeMillis() + timeout;
        try {
            while (waiting.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (timeout > 0 && left <= 0) {
                    return -1;
                }
                wait(timeout > 0 ? left : 0);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        int count = 0;
        while (count < length && !waiting.isEmpty()) {
            buffer[count++] = waiting.poll();
        }
        return count;
    }
}

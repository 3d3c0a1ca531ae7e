/*
 * Part of the USB device stand-in (see LoopbackCdcDevice): replaces Robolectric's shadow of
 * UsbDeviceConnection (registered in robolectric.properties), so that the transfers of a
 * connection reach the loopback device it was opened on.
 */
package loopback;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(UsbDeviceConnection.class)
public class ShadowLoopbackConnection {
    @RealObject
    private UsbDeviceConnection realConnection;

    private LoopbackCdcDevice device() {
        return LoopbackCdcDevice.of((UsbDevice) ReflectionHelpers.getField(realConnection, "mDevice"));
    }

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        // Always true in this shadow, while Android's claimInterface returns false when the claim
        // fails.
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface intf) {
        return true;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
            int length, int timeout) {
        // index and timeout are dropped here, while Android passes them on to the device.
        return device().control(requestType, request, value, buffer, length);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            return device().write(buffer, length);
        }
        return device().read(buffer, length, timeout);
    }
}

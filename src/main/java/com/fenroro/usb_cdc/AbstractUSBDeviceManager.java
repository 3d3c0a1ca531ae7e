/*
 * Holds the open-device state that a subclass fills in during initDevice: the manager, connection,
 * device, data interface and receive buffer, plus an optional main-thread Handler for status
 * messages. The screen calls initDevice first. isConnected then tells it whether send, recv and
 * the line settings can be used, and close releases the device. Line-coding reads report failure
 * as a negative number, which MainActivity tests with getLineControl() < 0.
 */
package com.fenroro.usb_cdc;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;

/**
 * What every USB serial device driver offers the terminal: opening the device, moving bytes and
 * setting the serial line. The state of the open device is kept here for the subclasses.
 */
public abstract class AbstractUSBDeviceManager {
    public UsbManager usbManager = null;
    public Handler handler = null;
    public UsbDevice usbDevice = null;
    public UsbDeviceConnection connection = null;
    public UsbInterface intf = null;
    // One full-speed bulk packet.
    public byte[] recvBuffer = new byte[64];

    public abstract boolean initDevice(Context context, UsbManager usbManager,
                                       UsbDevice device, SerialSettings initialSettings) throws USBTerminalException;

    public abstract int[] getFlowControl();

    public abstract boolean setFlowControl(String type);

    public abstract ModemControlLineStatus getModemStatus();

    public abstract boolean setModemControl(boolean DTR, boolean RTS);

    public abstract byte[] recv();

    public abstract void send(String data);

    public abstract void send(byte[] sendArray);

    public abstract void close();

    public abstract boolean setBaudrate(int baudrate);

    public abstract int getBaudrate();

    public abstract boolean setLineControl(float stopBits, String parity, int dataBits)
            throws USBTerminalException;

    /**
     * A negative result means the coding could not be read, and MainActivity then refuses to open
     * the settings screen.
     */
    public abstract int getLineControl();

    /**
     * Tells the screen what happened, by message number (2: the device could not be opened).
     */
    protected void sendMessageToHandler(int what) {
        // With no handler set, the status is dropped without a trace.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    // An opened device that close() has not released yet
    public boolean isConnected() {
        return connection != null && usbDevice != null;
    }

    protected void printRawDescriptors(byte[] rawDescriptors, String serial) {
        StringBuilder hex = new StringBuilder();
        if (rawDescriptors != null) {
            // Each byte becomes two upper-case hex digits and a space, so {0x12, 0xAB} prints as
            // "12 AB ". A null array prints nothing after the label.
            for (byte b : rawDescriptors) {
                hex.append(String.format("%02X ", b));
            }
        }
        System.out.println("Serial: " + serial + ", descriptors: " + hex);
    }
}

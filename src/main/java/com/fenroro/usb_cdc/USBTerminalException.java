/*
 * A checked exception with only a message; callers here print its stack trace.
 */
package com.fenroro.usb_cdc;

/**
 * A serial setting that the device cannot take.
 */
public class USBTerminalException extends Exception {
    public USBTerminalException(String message) {
        super(message);
    }
}

package com.fenroro.usb_cdc;

/**
 * Serial settings to open a device with. No driver reads any yet: the CDC driver takes the line
 * coding from the device and from setLineControl.
 */
public class SerialSettings {
}

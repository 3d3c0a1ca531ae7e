package com.fenroro.usb_cdc;

/**
 * State of the modem control lines as a device reports it. The CDC driver reports none.
 */
public class ModemControlLineStatus {
}

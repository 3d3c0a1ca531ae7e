/*
 * Turns spinner selections into bytes of the activity's shared serialSets array, which the confirm
 * listener later returns as an intent extra. Each spinner owns fixed slots: rate bytes 0 to 3,
 * stop bits 4, parity 5, data bits 6.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;

/**
 * <p>
 * Listens for item selection made on the spinners.
 *
 *
 */
public class SerialSettingsItemSelectedListener implements
        AdapterView.OnItemSelectedListener {
    private final SetComActivity activity;

    /**
     * <p>
     * Constructor.
     *
     *
     * @param activity
     *            activity holding the spinners and the serial settings
     */
    public SerialSettingsItemSelectedListener (SetComActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected (AdapterView<?> parent, View view, int position,
            long id) {
        // Spinners are matched by reference, and position indexes each table, so item order in
        // every spinner must match its table or a wrong value or index error results.
        if (parent == activity.spinnerRate) {
            int[] rate = { 2400, 4800, 9600, 19200, 38400, 57600, 115200,
                    230400, 460800, 1700000, 2300000, 3400000 };
            // Rate is stored little-endian: 115200 (0x1C200) becomes 0x00, 0xC2, 0x01, 0x00.
            activity.serialSets[0] = (byte) (rate[position] & 0xFF);
            activity.serialSets[1] = (byte) (rate[position] >> 8);
            activity.serialSets[2] = (byte) (rate[position] >> 16);
            activity.serialSets[3] = (byte) (rate[position] >> 24);
        } else if (parent == activity.spinnerData) {
            byte[] data = { 7, 8, 9 };
            activity.serialSets[6] = data[position];
        } else if (parent == activity.spinnerStop) {
            byte[] stopBits = { 0, 2 };
            activity.serialSets[4] = stopBits[position];
        } else if (parent == activity.spinnerParity) {
            // Parity is stored as the raw item position, with no table.
            activity.serialSets[5] = (byte) position;
        }
    }

    @Override
    public void onNothingSelected (AdapterView<?> parent) {
        return;
    }

}

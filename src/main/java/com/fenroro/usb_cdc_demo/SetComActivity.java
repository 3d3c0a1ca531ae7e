/*
 * Turns the 7 line-coding bytes from the starting intent into spinner positions. It then hands
 * this activity to one item listener shared by all four spinners and to the confirm and cancel
 * listeners. The intent must carry SerialSets, as MainActivity.onSettingsClick puts it, or reading
 * its bytes fails.
 */
package com.fenroro.usb_cdc_demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Spinner;

import com.fenroro.util.DecodeUtil;

import java.util.Arrays;

/**
 * The serial settings: rate, data bits, stop bits and parity, opened on the line coding in the
 * extra "SerialSets" and returned, as chosen, in "GetSerialSets".
 */
public class SetComActivity extends Activity {

    /**
     * The 7 line-coding bytes: rate little-endian in 0-3, stop-bit code in 4, parity code in 5,
     * data bits in 6.
     */
    public byte[] serialSets;
    public Spinner spinnerRate;
    public Spinner spinnerData;
    public Spinner spinnerStop;
    public Spinner spinnerParity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_com);
        serialSets = getIntent().getByteArrayExtra("SerialSets");
        spinnerRate = (Spinner) findViewById(R.id.spinnerRate);
        spinnerData = (Spinner) findViewById(R.id.spinnerData);
        spinnerStop = (Spinner) findViewById(R.id.spinnerStop);
        spinnerParity = (Spinner) findViewById(R.id.spinnerParity);

        // Each spinner opens at the setting it holds; a value it lacks shows its first entry.
        int rate = DecodeUtil.decodeInt2(serialSets[0], serialSets[1])
                | DecodeUtil.decodeInt2(serialSets[2], serialSets[3]) << 16;
        // Example: the bytes 00 C2 01 00 give 0xC200 | 0x0001 << 16 = 115200, which is then looked
        // up by its text among the baud_rates entries.
        select(spinnerRate, R.array.baud_rates, String.valueOf(rate));
        // Data bits are matched by text too, so 7 selects the entry reading "7".
        select(spinnerData, R.array.data_bits, String.valueOf(serialSets[6]));
        // Only stop code 2, two bits, selects the second entry; code 0 and every other code show
        // the first.
        spinnerStop.setSelection(serialSets[4] == 2 ? 1 : 0);
        // The parity code is used as the position itself, so the parity entries must be listed in
        // code order; Even, code 2, is the third.
        spinnerParity.setSelection(serialSets[5]);

        SerialSettingsItemSelectedListener listener = new SerialSettingsItemSelectedListener(this);
        spinnerRate.setOnItemSelectedListener(listener);
        spinnerData.setOnItemSelectedListener(listener);
        spinnerStop.setOnItemSelectedListener(listener);
        spinnerParity.setOnItemSelectedListener(listener);
        findViewById(R.id.confirmButton).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new CancelClickListener(this));
    }

    private void select(Spinner spinner, int entries, String value) {
        spinner.setSelection(Math.max(0, Arrays.asList(getResources().getStringArray(entries)).indexOf(value)));
    }
}

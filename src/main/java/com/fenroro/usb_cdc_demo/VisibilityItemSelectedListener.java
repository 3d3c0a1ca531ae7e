package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;

/**
 * <p>
 * Listens for item selection made on the spinner. (spinner visibility)
 *
 *
 */
public class VisibilityItemSelectedListener implements
        AdapterView.OnItemSelectedListener {
    private final SetComActivity activity;

    /**
     * <p>
     * Constructor.
     *
     *
     * @param activity
     *            activity holding the spinner
     */
    public VisibilityItemSelectedListener (SetComActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected (AdapterView<?> parent, View view, int position,
            long id) {
        // The spinner is shown again on every selection event, whether or not an item is selected.
        parent.setVisibility (View.VISIBLE);
    }

    @Override
    public void onNothingSelected (AdapterView<?> parent) {
        parent.setVisibility (View.VISIBLE);
    }
}

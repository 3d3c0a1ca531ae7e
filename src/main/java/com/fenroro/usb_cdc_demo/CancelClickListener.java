package com.fenroro.usb_cdc_demo;

import android.view.View;

/**
 * <p>
 * Listens for clicks made on the cancel button.
 *
 *
 */
public class CancelClickListener implements View.OnClickListener {
    private final SetComActivity activity;

    /**
     * <p>
     * Constructor.
     *
     *
     * @param activity
     *            activity to finish
     */
    public CancelClickListener (SetComActivity activity) {
        this.activity = activity;
    }

    /**
     * <p>
     * Called when the cancel button is clicked.
     *
     *
     * @param v
     *            view
     */
    @Override
    public void onClick (View v) {
        // No result is set, so the caller gets RESULT_CANCELED and no "GetSerialSets" extra.
        activity.finish ();
    }

}

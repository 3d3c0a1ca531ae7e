package com.fenroro.usb_cdc_demo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * <p>
 * Listens for clicks made on the confirm button.
 *
 *
 */
public class ConfirmClickListener implements View.OnClickListener {
    private final SetComActivity activity;

    /**
     * <p>
     * Constructor.
     *
     *
     * @param activity
     *            activity to return the serial settings from and finish
     */
    public ConfirmClickListener (SetComActivity activity) {
        this.activity = activity;
    }

    /**
     * <p>
     * Called when the confirm button is clicked.
     *
     *
     * @param v
     *            view
     */
    @Override
    public void onClick (View v) {
        Intent intent = new Intent ();
        // The settings array goes back to the caller under the key "GetSerialSets".
        intent.putExtra ("GetSerialSets", activity.serialSets);
        // The result must be set before finish() or the caller will not receive it.
        activity.setResult (Activity.RESULT_OK, intent);
        activity.finish ();
    }

}

/*
 * Extends the abstract loader and returns, from getPatchedClasses, a fixed array of nine class
 * names: one activity, seven of its numbered inner classes and one nested listener class.
 */
package com.android.tools.fd.runtime;

public class AppPatchesLoaderImpl extends AbstractPatchesLoaderImpl {

    public AppPatchesLoaderImpl() {
    }

    @Override
    public String[] getPatchedClasses() {
      return new String[]{"com.fenroro.usb_cdc_demo.MainActivity",
        "com.fenroro.usb_cdc_demo.MainActivity$3",
        "com.fenroro.usb_cdc_demo.MainActivity$6",
        "com.fenroro.usb_cdc_demo.MainActivity$2",
        "com.fenroro.usb_cdc_demo.MainActivity$5",
        "com.fenroro.usb_cdc_demo.MainActivity$4",
        "com.fenroro.usb_cdc_demo.MainActivity$1",
        "com.fenroro.usb_cdc_demo.MainActivity$7",
        "com.fenroro.usb_cdc_demo.MainActivity$ResendCheckedListener"};
    }
}

/*
 * Stands in for MainActivity$6 when its $change holds this class; _access$dispatch picks a static
 * method by the hash of the descriptor and passes the watcher as the first argument. handleMessage
 * serves two message codes. Code 4 resends the send box text with a true flag, and
 * CDC_READ_DATA_HANDLENUM appends a time stamp and the received bytes, in hex or as characters, to
 * the data log. The text watcher methods keep the trimmed text in the watcher's temp field and
 * resize the send box, reaching fields by name through AndroidInstantRuntime.
 */
package com.fenroro.usb_cdc_demo;

import android.os.Message;
import android.text.Editable;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fenroro.usb_cdc.CDCConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity$6$override implements IncrementalChange {
    public static boolean $obsolete;

    public static void handleMessage(MainActivity$6 self, Message message) {
        // Any other message code matches no case and is ignored.
        switch(message.what) {
            case 4: {
                // When the send, access$400 with the text, returns false, the timer that access$400
                // returns is cancelled. A true result leaves it untouched.
                if(!MainActivity.access$400(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")), ((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")).sendEditText.getText().toString(), true)) {
                    MainActivity.access$400(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0"))).cancel();
                    break;
                }

                break;
            }
            case CDCConstants.CDC_READ_DATA_HANDLENUM: {
                // message.obj must be a byte array; any other object throws ClassCastException
                // here, outside the try.
                byte[] data = ((byte[])message.obj);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    // The stamp uses the device clock in 24-hour form, for example 14:05:09, and
                    // goes on a new line before the bytes.
                    String date = dateFormat.format(new Date());
                    ((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")).dataTextView.append("\r\n" + date);
                    String received = "";
                    // data[0] holds the length of the received packet, payload starts at index 1
                    int i;
                    // Reads indices 1 up to data[0] - 1. With data = {4, 0x41, 0x42, 0x43}, hex
                    // mode gives "41 42 43 " and character mode gives "ABC". A data[0] of 1 or
                    // less, including a negative byte, appends only the [RX] tag.
                    for(i = 1; i < data[0]; ++i) {
                        if(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")).hexCheck.isChecked()) {
                            // Formatting a Byte with %X treats a negative value as unsigned, so -1
                            // prints as FF.
                            received += String.format("%X ", Byte.valueOf(data[i]));
                        }
                        else {
                            // Formatting a Byte with %c rejects negative values with
                            // IllegalFormatCodePointException, so any byte from 0x80 up lands in
                            // the catch below. The time stamp has already been appended by then,
                            // but the [RX] line is not.
                            received += String.format("%c", Byte.valueOf(data[i]));
                        }
                    }

                    ((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")).dataTextView.append("  [RX] " + received);
                }
                catch(Exception e) {
                    Toast.makeText(((MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0")), "get data to string error", Toast.LENGTH_SHORT).show();
                    break;
                }

                break;
            }
        }
    }

    // Grows the send box to four lines once the text wraps, shrinks it back to one otherwise.
    public static void afterTextChanged(MainActivity$6 self, Editable s) {
        ((CharSequence)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "temp")).length();
        MainActivity activity = (MainActivity)AndroidInstantRuntime.getPrivateField(self, MainActivity$6.class, "this$0");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.sendEditText.getLayoutParams();
        // Same sizing as the watcher itself: if access$000 returns 50, a single line gives 50 and
        // two or more lines give 200.
        params.height = activity.sendEditText.getLineCount() <= 1 ? MainActivity.access$000(activity) : MainActivity.access$000(activity) * 4;
        activity.sendEditText.setLayoutParams(params);
    }

    public static void beforeTextChanged(MainActivity$6 self, CharSequence s, int start, int count, int after) {
    }

    public static void onTextChanged(MainActivity$6 self, CharSequence s, int start, int before, int count) {
        // Writes the trimmed text into the watcher's private temp field by name, so
        // afterTextChanged finds it set.
        AndroidInstantRuntime.setPrivateField(self, s.toString().trim(), MainActivity$6.class, "temp");
    }

    public static Object init$args(Object[] locals, MainActivity activity) {
        locals[1] = activity;
        // Returns the only superclass constructor name that MainActivity$6 accepts; any other
        // aborts construction.
        return new Object[]{"java/lang/Object.()V"};
    }

    public static void init$body(MainActivity$6 self, MainActivity activity) {
    }

    @Override
    public Object _access$dispatch(String name, Object... args) {
        try {
            Object result;
            // Cases hold descriptor hashes. int arguments are unboxed through Number, and every
            // routed method except init$args is void, so those cases return null.
            switch(name.hashCode()) {
                case -1676997521: {
                    MainActivity$6$override.init$body(((MainActivity$6)args[0]), ((MainActivity)args[1]));
                    result = null;
                    break;
                }
                case -1529197422: {
                    result = MainActivity$6$override.init$args(((Object[])args[0]), ((MainActivity)args[1]));
                    break;
                }
                case 2013117225: {
                    MainActivity$6$override.afterTextChanged(((MainActivity$6)args[0]), ((Editable)args[1]));
                    result = null;
                    break;
                }
                case 181117392: {
                    MainActivity$6$override.beforeTextChanged(((MainActivity$6)args[0]), ((CharSequence)args[1]), ((Number)args[2]).intValue(), ((Number)args[3]).intValue(), ((Number)args[4]).intValue());
                    result = null;
                    break;
                }
                case 1731819568: {
                    MainActivity$6$override.onTextChanged(((MainActivity$6)args[0]), ((CharSequence)args[1]), ((Number)args[2]).intValue(), ((Number)args[3]).intValue(), ((Number)args[4]).intValue());
                    result = null;
                    break;
                }
                case 673877017: {
                    MainActivity$6$override.handleMessage(((MainActivity$6)args[0]), ((Message)args[1]));
                    result = null;
                    break;
                }
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$6"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs a serial terminal around one CDCUSBDeviceManager. onCreate wires the views and listeners.
 * openDevice then picks a device, asks for permission when needed, opens it, raises DTR and RTS
 * and starts readThread. Everything that touches views runs on the main thread. readThread, the
 * resend Timer and the driver post to one Handler, and handleMessage dispatches by number: 2 is a
 * failed init, 4 a resend tick, CDC_READ_DATA_HANDLENUM received bytes. onDestroy stops the reader
 * before it closes the device, so recv is not used after close.
 */
package com.fenroro.usb_cdc_demo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenroro.usb_cdc.CDCConstants;
import com.fenroro.usb_cdc.CDCUSBDeviceManager;
import com.fenroro.usb_cdc.USBTerminalException;
import com.fenroro.util.FileLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The terminal: opens the attached CDC-ACM device, shows what it receives and sends, and sends
 * what is typed, as text or as hex numbers. Its listeners are the classes MainActivity$1 to $6.
 */
public class MainActivity extends Activity {

    public EditText sendEditText;
    public TextView dataTextView;
    public ListView historyListView;
    public CompoundButton hexCheck;
    public CDCUSBDeviceManager usbDeviceManager;

    // Height of the send box with one line, measured by MainActivity$1
    private int sendEditTextHeight;
    // The two sizes that MainActivity$1 derives from it
    private int heightEightFifths;
    private int heightTwentyOneTenths;
    // Every text sent with the send button, shown in historyListView
    private final List<String> history = new ArrayList<String>();
    /**
     * Null until resend is first checked. A cancelled Timer cannot be scheduled again, so each
     * check makes a new one.
     */
    private Timer resendTimer;
    private FileLogger fileLogger;
    private Thread readThread;
    /**
     * Written on the main thread and polled by readThread; volatile so the loop sees onDestroy's
     * false.
     */
    private volatile boolean reading;
    /**
     * handleMessage always returns true, so every message counts as handled here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sendEditText = (EditText) findViewById(R.id.sendEditText);
        dataTextView = (TextView) findViewById(R.id.dataTextView);
        historyListView = (ListView) findViewById(R.id.historyListView);
        hexCheck = (CompoundButton) findViewById(R.id.hexCheck);
        historyListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, history));

        sendEditText.getViewTreeObserver().addOnGlobalLayoutListener(new MainActivity$1(this));
        historyListView.setOnItemClickListener(new MainActivity$2(this));
        hexCheck.setOnCheckedChangeListener(new MainActivity$3(this));
        findViewById(R.id.sendButton).setOnClickListener(new MainActivity$4(this));
        findViewById(R.id.clearButton).setOnClickListener(new MainActivity$5(this));
        sendEditText.addTextChangedListener(new MainActivity$6(this));
        ((CompoundButton) findViewById(R.id.resendCheck)).setOnCheckedChangeListener(new ResendCheckedListener());

        fileLogger = new FileLogger(this);
        // Passing the handler lets the driver report failures, such as message 2, to
        // handleMessage.
        usbDeviceManager = new CDCUSBDeviceManager(this, handler,
                (UsbManager) getSystemService(Context.USB_SERVICE));
        openDevice(getIntent());
    }

    // The answer to a permission request comes back here, as does a device attached meanwhile.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openDevice(intent);
    }

    /**
     * Opens the intent's device, else the first attached one with CDC interfaces, and starts
     * reading it. Where permission lacks it is asked once; a refusal is not asked again.
     */
    private void openDevice(Intent intent) {
        // When a device is already open, a later intent such as a second attach leaves it in
        // place.
        if (usbDeviceManager.isConnected()) {
            return;
        }
        UsbManager usbManager = usbDeviceManager.usbManager;
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) {
            for (UsbDevice attached : usbManager.getDeviceList().values()) {
                // Only devices with both a CDC control and a data interface qualify, so a HID
                // device in the list is passed over.
                if (CDCUSBDeviceManager.isExistCDCControlAndDtaInterface(attached)) {
                    device = attached;
                    break;
                }
            }
        }
        if (device == null) {
            Toast.makeText(this, "No USB CDC device attached", Toast.LENGTH_LONG).show();
            return;
        }
        if (!usbManager.hasPermission(device)) {
            // An intent with EXTRA_PERMISSION_GRANTED is the system's answer. If permission is
            // still missing it was refused, so the refusal ends here instead of prompting again.
            if (!intent.hasExtra(UsbManager.EXTRA_PERMISSION_GRANTED)) {
                // The PendingIntent is mutable so that the system can add the device and grant
                // extras to the intent it sends back.
                usbManager.requestPermission(device, PendingIntent.getActivity(this, 0,
                        new Intent(this, MainActivity.class), PendingIntent.FLAG_MUTABLE));
            }
            return;
        }
        try {
            // When initDevice returns false, the driver has already posted message 2, which
            // handleMessage turns into a toast.
            if (usbDeviceManager.initDevice(this, usbManager, device, null)) {
                usbDeviceManager.setModemControl(true, true);
                // Set before start so that the new thread's first loop check sees true.
                reading = true;
                readThread = new Thread(this::readDevice);
                readThread.start();
            }
        } catch (USBTerminalException e) {
            e.printStackTrace();
        }
    }

    // On readThread: each payload goes to the handler with its length, counting that byte, first.
    private void readDevice() {
        while (reading) {
            byte[] data = usbDeviceManager.recv();
            // A null or empty result posts nothing, and the loop calls recv again.
            if (data != null && data.length > 0) {
                byte[] packet = new byte[data.length + 1];
                // Example: "Hi" becomes {3, 'H', 'i'}. The receiver uses the first byte as the end
                // index, so the payload is indexes 1 to data[0] - 1.
                packet[0] = (byte) packet.length;
                System.arraycopy(data, 0, packet, 1, data.length);
                // The packet goes to the main thread as the message obj, so readThread never
                // touches views.
                handler.obtainMessage(CDCConstants.CDC_READ_DATA_HANDLENUM, packet).sendToTarget();
            }
        }
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            // Posted by the driver when initDevice fails.
            case 2:
                Toast.makeText(this, "USB device initialization failed", Toast.LENGTH_LONG).show();
                break;
            // Posted every second by ResendTask while resend is checked. The send box is read at
            // each tick, so edits apply to the next send.
            case 4:
                // The timed resend stops at the first send that fails.
                if (!send(sendEditText.getText().toString(), true)) {
                    // Cancelling stops later ticks. A tick already queued can still arrive and
                    // cancel again, which a Timer allows.
                    resendTimer.cancel();
                }
                break;
            case CDCConstants.CDC_READ_DATA_HANDLENUM:
                showReceived((byte[]) message.obj);
                break;
        }
        return true;
    }

    private void showReceived(byte[] data) {
        // The log gets the raw payload without the length byte, whichever display mode is set.
        fileLogger.log(Arrays.copyOfRange(data, 1, data[0]));
        try {
            // The timestamp is appended before the loop, so it stays even when formatting fails
            // and the toast shows instead.
            dataTextView.append("\r\n" + now());
            String received = "";
            for (int i = 1; i < data[0]; ++i) {
                if (hexCheck.isChecked()) {
                    // In hex mode 0x0D shows as "D " and 0xF0 as "F0 ", because %X prints a Byte
                    // as its unsigned value.
                    received += String.format("%X ", Byte.valueOf(data[i]));
                } else {
                    // A byte above 0x7F is a negative code point for %c and throws.
                    received += String.format("%c", Byte.valueOf(data[i]));
                }
            }
            dataTextView.append("  [RX] " + received);
        } catch (Exception e) {
            Toast.makeText(this, "get data to string error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the text, or with hexCheck on the hex numbers it holds, and adds the sent line to the
     * data view. Bad hex or no device sends nothing and returns false, with a toast unless resend
     * is set: then the caller stops the timer instead.
     */
    private boolean send(String text, boolean resend) {
        // Text goes out as bytes in the platform default encoding. In hex mode each number becomes
        // one byte.
        byte[] bytes = hexCheck.isChecked() ? parseHex(text) : text.getBytes();
        String failure = null;
        if (bytes == null) {
            failure = "Please enter hex numbers separated by spaces！";
        } else if (!usbDeviceManager.isConnected()) {
            failure = "No USB device connected";
        }
        if (failure != null) {
            // Resend ticks stay quiet; the tests check that a failing resend adds no toast.
            if (!resend) {
                Toast.makeText(this, failure, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        usbDeviceManager.send(bytes);
        // The logged line shows the typed text, not the bytes, in either mode.
        dataTextView.append("\r\n" + now() + "  [TX] " + text);
        return true;
    }

    // "41 42 0D" gives 0x41 0x42 0x0D; anything but one or two hex digits between spaces gives null.
    private static byte[] parseHex(String text) {
        // Trimming first keeps leading spaces from giving an empty first number. An empty box
        // still yields one empty string, which fails the match and returns null.
        String[] numbers = text.trim().split("\\s+");
        byte[] bytes = new byte[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            if (!numbers[i].matches("[0-9A-Fa-f]{1,2}")) {
                return null;
            }
            // Two hex digits give 0 to 255. The cast maps 0xF0 (240) to -16, which has the same
            // bits.
            bytes[i] = (byte) Integer.parseInt(numbers[i], 16);
        }
        return bytes;
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    // The settings button (android:onClick): opens SetComActivity with the device's line coding.
    public void onSettingsClick(View view) {
        // A negative result means there is no device or the coding is invalid. The read also
        // refreshes portSetting, so the intent carries the current coding.
        if (usbDeviceManager.getLineControl() < 0) {
            Toast.makeText(this, "Get COM parameter fail", Toast.LENGTH_SHORT).show();
        } else {
            Intent settingsIntent = new Intent(this, SetComActivity.class);
            settingsIntent.putExtra("SerialSets", usbDeviceManager.portSetting);
            // Request code 1 is what onActivityResult matches.
            startActivityForResult(settingsIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The 7 bytes chosen in SetComActivity go to the driver's byte-array overload; a
                // rejected coding is only printed.
                usbDeviceManager.setLineControl(data.getByteArrayExtra("GetSerialSets"));
            } catch (USBTerminalException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The reader must stop before close. join waits until its loop sees false once the current
        // recv returns.
        reading = false;
        if (readThread != null) {
            try {
                readThread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the device is still closed.
                Thread.currentThread().interrupt();
            }
        }
        if (resendTimer != null) {
            // Stops a running resend so that no new tick is posted after the activity is gone.
            resendTimer.cancel();
        }
        if (usbDeviceManager.isConnected()) {
            usbDeviceManager.close();
        }
        // The logger is closed last, once no more packets can arrive.
        fileLogger.close();
        super.onDestroy();
    }

    /**
     * Checked, the send box text is sent every second (handler message 4); unchecked, it stops.
     */
    public class ResendCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The old timer is cancelled and its queued ticks removed. Unchecking therefore stops
            // at once, and rechecking never runs two timers.
            if (resendTimer != null) {
                resendTimer.cancel();
                handler.removeMessages(4);
            }
            if (isChecked) {
                resendTimer = new Timer();
                // The first tick comes after one second, then one every second. The Timer thread
                // only posts message 4; the send itself runs on the main thread.
                resendTimer.schedule(new ResendTask(), 1000, 1000);
            }
        }
    }

    private class ResendTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(4);
        }
    }

    // The accessors that the listener classes call, named as javac names them.
    static int access$000(MainActivity activity) {
        return activity.sendEditTextHeight;
    }

    static int access$002(MainActivity activity, int height) {
        return activity.sendEditTextHeight = height;
    }

    static int access$102(MainActivity activity, int height) {
        return activity.heightEightFifths = height;
    }

    static int access$202(MainActivity activity, int height) {
        return activity.heightTwentyOneTenths = height;
    }

    static List<String> access$300(MainActivity activity) {
        return activity.history;
    }

    static boolean access$400(MainActivity activity, String text, boolean resend) {
        return activity.send(text, resend);
    }

    /**
     * The one-argument overload returns the resend Timer; tests use it to see that a failing
     * resend cancelled it.
     */
    static Timer access$400(MainActivity activity) {
        return activity.resendTimer;
    }
}

/*
 * Replacement bodies for MainActivity$3, run through _access$dispatch when that class's $change
 * field is set. onClick sends the send box's text, records it in the activity's history list and
 * refreshes the list view. onCheckedChanged switches the send box's hint between hex and
 * plain-string input and returns focus to it. Every body reads the outer activity from the this$0
 * field of $this via AndroidInstantRuntime.getPrivateField.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$3$override implements IncrementalChange {

	public static boolean $obsolete = false;

	public static void onClick(MainActivity$3 $this, View v) {
		// The text is taken as typed; an empty box is still sent and adds an empty row to the
		// history.
		String sendText = ((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class, "this$0")).sendEditText
				.getText().toString();
		MainActivity.access$400((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class,
				"this$0"), sendText, false);
		// Added only after access$400 returns, so if sending throws the text is not recorded.
		MainActivity.access$300((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class,
				"this$0")).add(sendText);
		// The cast throws ClassCastException unless the list's adapter is an ArrayAdapter;
		// notifyDataSetChanged makes the list view redraw with the current rows.
		ArrayAdapter listAdapter = (ArrayAdapter) ((MainActivity) AndroidInstantRuntime.getPrivateField($this,
				MainActivity$3.class, "this$0")).historyListView.getAdapter();
		listAdapter.notifyDataSetChanged();

	}

	/**
	 * The hint and a toast tell which input the send box now takes.
	 */
	public static void onCheckedChanged(MainActivity$3 $this, CompoundButton buttonView, boolean isChecked) {
		MainActivity this$0 = (MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class, "this$0");
		if (isChecked) {
			this$0.sendEditText.setHint("Please enter hex numbers.");
			Toast.makeText(this$0, "Please enter hex numbers separated by spaces！", Toast.LENGTH_LONG).show();
		} else {
			this$0.sendEditText.setHint("Please enter a string.");
			Toast.makeText(this$0, "Please enter a string.", Toast.LENGTH_LONG).show();
		}
		// Focus returns to the send box in both modes so typing can continue at once.
		this$0.sendEditText.requestFocus();
	}

	/**
	 * Stores this$0 in slot 1 for the constructor to read back and names the super constructor for
	 * constructorTarget$.
	 */
	public static Object init$args(Object[] $this$init$args, final MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$3 $this, final MainActivity this$0) {
	}


	@Override
	public Object _access$dispatch(String methodName, Object... args) {
		try {
			Object result;
			// Dispatch is by name hash alone; unknown names raise InstantReloadException with the
			// name, its hash and the class path.
			switch (methodName.hashCode()) {
				case -330907604:
					init$body((MainActivity$3) args[0], (MainActivity) args[1]);
					result = null;
					break;
				case -1912803358:
					onClick((MainActivity$3) args[0], (View) args[1]);
					result = null;
					break;
				case 221087918:
					onCheckedChanged((MainActivity$3) args[0], (CompoundButton) args[1], (Boolean) args[2]);
					result = null;
					break;
				case -1529197422:
					result = init$args((Object[]) args[0], (MainActivity) args[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$3"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Lets any Throwable leave unchanged; the RuntimeException return type only allows throw
	 * rethrow$(...) in callers.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

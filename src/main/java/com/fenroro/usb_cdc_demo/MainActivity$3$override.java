package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Replacement bodies for MainActivity$3, used only while MainActivity$3.$change refers to an
 * instance of this class.
 */
public class MainActivity$3$override implements IncrementalChange {

	public static boolean $obsolete = false;

	/**
	 * The text is sent before it is recorded, so history changes only after the send call returns.
	 * Empty text is sent and recorded like any other.
	 */
	public static void onClick(MainActivity$3 $this, View v) {
		String sendText = ((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class, "this$0")).sendEditText
				.getText().toString();
		MainActivity.access$400((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class,
				"this$0"), sendText, false);
		MainActivity.access$300((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$3.class,
				"this$0")).add(sendText);
		// The adapter must be an ArrayAdapter over the same list. Without notifyDataSetChanged the
		// new entry would not appear.
		ArrayAdapter listAdapter = (ArrayAdapter) ((MainActivity) AndroidInstantRuntime.getPrivateField($this,
				MainActivity$3.class, "this$0")).historyListView.getAdapter();
		listAdapter.notifyDataSetChanged();

	}

	public static Object init$args(Object[] $this$init$args, final MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$3 $this, final MainActivity this$0) {
	}


	/**
	 * Names are matched by hash code, and an unknown name throws InstantReloadException.
	 */
	@Override
	public Object _access$dispatch(String methodName, Object... arg) {
		try {
			Object o;
			switch (methodName.hashCode()) {
				case -1514603252:
					init$body((MainActivity$3) arg[0], (MainActivity) arg[1]);
					o = null;
					break;
				case -1912803358:
					onClick((MainActivity$3) arg[0], (View) arg[1]);
					o = null;
					break;
				case 457665946:
					o = init$args((Object[]) arg[0], (MainActivity) arg[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$3"));
			}
			return o;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The cast is unchecked, so any Throwable is rethrown as-is without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

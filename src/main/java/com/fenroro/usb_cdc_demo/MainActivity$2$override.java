/*
 * Replacement bodies for the item-click listener MainActivity$2, reached through _access$dispatch
 * when that class's $change field is set. onItemClick sends an entry from the activity's history
 * list again. onCheckedChanged and init$body do nothing. init$args hands the constructor argument
 * back and names the super constructor.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$2$override implements IncrementalChange {

	public static boolean $obsolete = false;

	public static void onCheckedChanged(MainActivity$2 $this, CompoundButton buttonView, boolean isChecked) {
	}

	/**
	 * Only positions inside the history are sent again.
	 */
	public static void onItemClick(MainActivity$2 $this, AdapterView adapterView, View view, int position, long id) {
		// Fetched once into a local and reused for both the size check and the lookup.
		MainActivity this$0 = (MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$2.class, "this$0");
		// With a history of two entries, positions 0 and 1 are sent again and position 2 is
		// ignored.
		if (position < MainActivity.access$300(this$0).size()) {
			MainActivity.access$400(this$0, MainActivity.access$300(this$0).get(position), false);
		}
	}

	/**
	 * Writes this$0 into slot 1, which the constructor reads back as its argument.
	 */
	public static Object init$args(Object[] $this$init$args, MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$2 $this, MainActivity this$0) {
	}


	@Override
	public Object _access$dispatch(String methodName, Object... args) {
		try {
			Object result;
			// Matches by hash code only. A name with no case raises InstantReloadException naming
			// it, its hash and the class path.
			switch (methodName.hashCode()) {
				case 221087918:
					// The boxed Boolean is unboxed for the call, so a null in that slot would
					// throw.
					onCheckedChanged((MainActivity$2) args[0], (CompoundButton) args[1], (Boolean) args[2]);
					result = null;
					break;
				case 117789035:
					init$body((MainActivity$2) args[0], (MainActivity) args[1]);
					result = null;
					break;
				case 14350960:
					onItemClick((MainActivity$2) args[0], (AdapterView) args[1], (View) args[2], ((Number) args[3]).intValue(),
							((Number) args[4]).longValue());
					result = null;
					break;
				case -1529197422:
					result = init$args((Object[]) args[0], (MainActivity) args[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Lets any Throwable, checked ones included, propagate unchanged; the return type only serves
	 * the throw statement in callers.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

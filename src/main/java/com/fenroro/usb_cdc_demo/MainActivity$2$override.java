package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Replacement bodies for MainActivity$2, used only while MainActivity$2.$change refers to an
 * instance of this class.
 */
public class MainActivity$2$override implements IncrementalChange {

	public static boolean $obsolete = false;

	/**
	 * The body is empty, so the callback has no effect while this replacement is installed.
	 */
	public static void onCheckedChanged(MainActivity$2 $this, CompoundButton buttonView, boolean isChecked) {
	}

	/**
	 * Only positions inside the history are sent again.
	 */
	public static void onItemClick(MainActivity$2 $this, AdapterView adapterView, View view, int position, long id) {
		MainActivity this$0 = (MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$2.class, "this$0");
		if (position < MainActivity.access$300(this$0).size()) {
			MainActivity.access$400(this$0, MainActivity.access$300(this$0).get(position), false);
		}
	}

	public static Object init$args(Object[] $this$init$args, MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$2 $this, MainActivity this$0) {
	}


	/**
	 * Names are matched by hash code, and an unknown name throws InstantReloadException.
	 */
	@Override
	public Object _access$dispatch(String methodName, Object... arg) {
		try {
			Object o;
			switch (methodName.hashCode()) {
				case 221087918:
					onCheckedChanged((MainActivity$2) arg[0], (CompoundButton) arg[1], (Boolean) arg[2]);
					o = null;
					break;
				case 117789035:
					init$body((MainActivity$2) arg[0], (MainActivity) arg[1]);
					o = null;
					break;
				case 14350960:
					onItemClick((MainActivity$2) arg[0], (AdapterView) arg[1], (View) arg[2], ((Number) arg[3]).intValue(),
							((Number) arg[4]).longValue());
					o = null;
					break;
				case -1529197422:
					o = init$args((Object[]) arg[0], (MainActivity) arg[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$2"));
			}
			return o;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The cast is unchecked, so any Throwable escapes unwrapped and without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

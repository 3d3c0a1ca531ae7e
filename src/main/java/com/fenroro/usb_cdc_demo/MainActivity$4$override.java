/*
 * Replacement bodies for MainActivity$4, reached through _access$dispatch when that class's
 * $change field is set. onClick puts the activity's data text view back to its fixed label.
 * init$args and init$body only pass the constructor argument through.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$4$override implements IncrementalChange {

	public static boolean $obsolete = false;

	/**
	 * setText replaces the whole content, so any received or sent data shown before is dropped
	 * rather than kept.
	 */
	public static void onClick(MainActivity$4 $this, View v) {
		((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$4.class, "this$0")).dataTextView
				.setText("收到或发送的数据");
	}

	/**
	 * Writes this$0 into slot 1 for the constructor to read back, and returns the super
	 * constructor signature.
	 */
	public static Object init$args(Object[] $this$init$args, final MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$4 $this, final MainActivity this$0) {
	}


	@Override
	public Object _access$dispatch(String methodName, Object... args) {
		try {
			Object result;
			// Matches names by hash code alone; an unknown name raises InstantReloadException with
			// the name, its hash and the class path.
			switch (methodName.hashCode()) {
				case -779604243:
					init$body((MainActivity$4) args[0], (MainActivity) args[1]);
					result = null;
					break;
				case -1912803358:
					onClick((MainActivity$4) args[0], (View) args[1]);
					result = null;
					break;
				case -1529197422:
					result = init$args((Object[]) args[0], (MainActivity) args[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$4"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Lets any Throwable propagate unchanged; the return type only serves callers' throw
	 * statement.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

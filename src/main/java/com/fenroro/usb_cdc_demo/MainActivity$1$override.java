/*
 * Holds replacement bodies for the layout listener MainActivity$1, which that class runs through
 * _access$dispatch whenever its $change field holds an IncrementalChange. Each body receives the
 * listener as $this and reaches the outer activity through its this$0 field, read with
 * AndroidInstantRuntime.getPrivateField. init$args and init$body stand in for the constructor. The
 * first can rewrite the constructor's argument array and names the super constructor. The second
 * runs after that.
 */
package com.fenroro.usb_cdc_demo;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.AndroidInstantRuntime;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$1$override implements IncrementalChange {

	public static boolean $obsolete = false;

	/**
	 * Only positions inside the history are sent again.
	 */
	public static void onItemClick(MainActivity$1 $this, AdapterView adapterView, View view, int position, long id) {
		// The guard keeps get(position) inside the list that access$300 returns; with three
		// entries, position 3 or higher sends nothing.
		if (position < MainActivity.access$300((MainActivity) AndroidInstantRuntime.getPrivateField($this,
				MainActivity$1.class, "this$0")).size()) {
			MainActivity.access$400((MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$1.class,
					"this$0"),
					MainActivity.access$300((MainActivity) AndroidInstantRuntime.getPrivateField($this,
					MainActivity$1.class, "this$0")).get(position), false);
		}
	}

	/**
	 * Runs once: the listener removes itself, then the two sizes are derived from the height.
	 */
	public static void onGlobalLayout(MainActivity$1 $this) {
		MainActivity this$0 = (MainActivity) AndroidInstantRuntime.getPrivateField($this, MainActivity$1.class, "this$0");
		this$0.sendEditText.getViewTreeObserver().removeGlobalOnLayoutListener($this);
		// The height must be stored before the next two lines, since access$000 reads it back.
		// With a height of 47 the integer divisions give 47*8/5 = 75 and 47*21/10 = 98.
		MainActivity.access$002(this$0, this$0.sendEditText.getHeight());
		MainActivity.access$102(this$0, MainActivity.access$000(this$0) * 8 / 5);
		MainActivity.access$202(this$0, MainActivity.access$000(this$0) * 21 / 10);
	}

	/**
	 * Puts this$0 into slot 1 of the caller's array, from which the constructor reads its argument
	 * back. Returns the signature of the super constructor for constructorTarget$ to check.
	 */
	public static Object init$args(Object[] $this$init$args, MainActivity this$0) {
		$this$init$args[1] = this$0;
		return new Object[]{"java/lang/Object.()V"};
	}

	public static void init$body(MainActivity$1 $this, MainActivity this$0) {
	}


	@Override
	public Object _access$dispatch(String methodName, Object... args) {
		try {
			Object result;
			// Names are matched only by String.hashCode. An unmatched name raises
			// InstantReloadException carrying the name, its hash and the class path.
			switch (methodName.hashCode()) {
				case 566485674:
					init$body((MainActivity$1) args[0], (MainActivity) args[1]);
					result = null;
					break;
				case 14350960:
					// Primitive arguments arrive boxed and are unboxed through Number.
					onItemClick((MainActivity$1) args[0], (AdapterView) args[1], (View) args[2], ((Number) args[3]).intValue(),
							((Number) args[4]).longValue());
					result = null;
					break;
				case -545358157:
					onGlobalLayout((MainActivity$1) args[0]);
					result = null;
					break;
				case -1529197422:
					result = init$args((Object[]) args[0], (MainActivity) args[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/fenroro/usb_cdc_demo/MainActivity$1"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Casting to the erased type parameter lets any Throwable, checked or not, leave unchanged.
	 * The RuntimeException return type only lets callers write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Stand-in for Toasty (es.dmoral.toasty), which no registry here serves: a small replacement written
 * from this app's calls, with only the members the app uses.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** Error toasts: a plain Toast with the message and duration, ready to show. */
public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, int message, int duration, boolean withIcon) {
        return error(context, context.getString(message), duration, withIcon);
    }
}

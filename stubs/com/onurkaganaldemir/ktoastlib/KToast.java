// Stand-in for the KToast library (com.onurkaganaldemir.ktoastlib), which no registry reachable from
// this build serves. Only the static methods the app calls: each shows an android.widget.Toast whose
// view is a TextView with the given text, placed with the given gravity.
package com.onurkaganaldemir.ktoastlib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class KToast {

    public static void successToast(Activity activity, String message, int gravity, int duration) {
        show(activity, colouredText(activity, message, 0xFF388E3C), gravity, duration);
    }

    public static void errorToast(Activity activity, String message, int gravity, int duration) {
        show(activity, colouredText(activity, message, 0xFFD32F2F), gravity, duration);
    }

    public static void infoToast(Activity activity, String message, int gravity, int duration) {
        show(activity, colouredText(activity, message, 0xFF1976D2), gravity, duration);
    }

    public static void warningToast(Activity activity, String message, int gravity, int duration) {
        show(activity, colouredText(activity, message, 0xFFF57C00), gravity, duration);
    }

    /**
     * Toast with a drawable resource as its background and a drawable resource as an icon left of
     * the text. typeface is the text's font; null keeps the default.
     */
    public static void customBackgroudToast(Activity activity, String message, int gravity, int duration,
                                            int backgroundDrawable, Typeface typeface, int iconDrawable) {
        TextView text = plainText(activity, message);
        text.setBackgroundResource(backgroundDrawable);
        if (typeface != null) text.setTypeface(typeface);
        text.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, 0, 0, 0);
        text.setCompoundDrawablePadding(dp(activity, 8));
        show(activity, text, gravity, duration);
    }

    private static TextView colouredText(Activity activity, String message, int colour) {
        TextView text = plainText(activity, message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(colour);
        background.setCornerRadius(dp(activity, 8));
        text.setBackground(background);
        return text;
    }

    private static TextView plainText(Activity activity, String message) {
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(dp(activity, 16), dp(activity, 10), dp(activity, 16), dp(activity, 10));
        return text;
    }

    // duration is in milliseconds (the app passes 2000). Toast knows only SHORT (about 2 s) and
    // LONG (about 3.5 s): anything over 2000 ms, or Toast.LENGTH_LONG itself, becomes LONG.
    @SuppressWarnings("deprecation")
    private static void show(Activity activity, TextView view, int gravity, int duration) {
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        boolean centred = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
        toast.setGravity(gravity, 0, centred ? 0 : dp(activity, 64));
        toast.show();
    }

    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}

/*
 * Builds a PopupWindow from the builder's content view, size, animation and dim settings.
 * showAtLocation shows it and, when dimming is on, lowers the host window's alpha. The dismiss
 * listener set in the constructor puts the alpha back to 1.0, whichever way the popup closes. Both
 * alpha changes go through setWindowAlpha, which does nothing unless the context is an Activity. A
 * context of any other kind gets the popup without the dimming.
 */
package com.sytero.driver.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper that can dim the activity's window while it is shown.
 */
public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        // The last argument makes the popup focusable, so it takes key input such as back. With
        // the transparent background and the outside-touchable flag, a tap outside also dismisses
        // it.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // -1 is the builder's "not set" default. Leaving it unset keeps the PopupWindow's own
        // animation.
        if (builder.animationStyle != -1) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // One listener covers every dismiss route: dissmiss(), back, or a tap outside. Each of
        // these restores the alpha.
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // The dim is applied after showing and stays until the dismiss listener runs.
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        return this;
    }

    /**
     * The dismiss listener puts the window's alpha back.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void restoreWindowAlpha() {
        if (backgroundDark) {
            setWindowAlpha(1.0f);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to change, so dimming and its restore are both skipped for
        // other contexts.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private boolean backgroundDark;
        /**
         * 0.7 draws the activity window at 70% opacity behind the popup.
         */
        private float bgDarkAlpha = 0.7f;
        private int animationStyle = -1;
        /**
         * WRAP_CONTENT for both sides unless size() is called; the values go straight into the
         * PopupWindow constructor.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            animationStyle = style;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}

/*
 * Title bar whose children are all built in the constructor from XML attributes. After
 * construction, only the listener and the views returned by the getters can be changed. A custom
 * left layout replaces the back arrow. On the right, a custom layout takes precedence over text,
 * and text takes precedence over an image button. Built-in controls report taps to one
 * OnTitleBarListener with an action code, while custom layouts get no click handling here. Every
 * child is vertically centred and sized to wrap its content, unless an inflated layout brings its
 * own RelativeLayout params.
 */
package com.sytero.driver.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytero.driver.R;

/**
 * Title bar built from the CommonTitleBar attributes: a back button ("<") or a custom layout at the
 * left, the title in the middle, and a text, an image button or a custom layout at the right.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Action codes handed to the listener. Views from custom layouts never produce them.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    /**
     * Final and always set, so getCenterTextView never returns null. The custom-view getters
     * return null when their attribute is absent.
     */
    private final TextView centerTextView;
    private View leftCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String centerText = a.getString(R.styleable.CommonTitleBar_centerText);
        // The back button shows by default. Missing text attributes read as null and missing
        // resource attributes as 0, and both mean absent below.
        boolean showLeftButton = a.getBoolean(R.styleable.CommonTitleBar_showLeftButton, true);
        String rightText = a.getString(R.styleable.CommonTitleBar_rightText);
        int rightImage = a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
        int leftLayout = a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0);
        int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        setBackgroundColor(Color.WHITE);
        // Recycled once every attribute has been read, before any child is built.
        a.recycle();
        setMinimumHeight(dp(48));
        LayoutInflater inflater = LayoutInflater.from(context);

        if (leftLayout != 0) {
            // Inflated with attachToRoot false, so the layout params from its XML are kept for
            // addAt to reuse.
            leftCustomView = inflater.inflate(leftLayout, this, false);
            addAt(leftCustomView, ALIGN_PARENT_LEFT);
        } else if (showLeftButton) {
            TextView back = newText("<", 22);
            back.setOnClickListener(v -> onClicked(v, ACTION_LEFT_BUTTON, null));
            addAt(back, ALIGN_PARENT_LEFT);
        }

        // Centred in the whole bar, regardless of the width of the side views.
        centerTextView = newText(centerText, 18);
        addAt(centerTextView, CENTER_IN_PARENT);

        if (rightLayout != 0) {
            rightCustomView = inflater.inflate(rightLayout, this, false);
            addAt(rightCustomView, ALIGN_PARENT_RIGHT);
        } else if (!TextUtils.isEmpty(rightText)) {
            TextView right = newText(rightText, 15);
            right.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_TEXT, null));
            addAt(right, ALIGN_PARENT_RIGHT);
        } else if (rightImage != 0) {
            ImageButton button = new ImageButton(context);
            button.setImageResource(rightImage);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setPadding(dp(12), dp(8), dp(12), dp(8));
            button.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_BUTTON, null));
            addAt(button, ALIGN_PARENT_RIGHT);
        }
    }

    private int dp(int value) {
        // Converts density-independent pixels to pixels. For example, 48 on a screen with density
        // 2 gives 96 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newText(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Every built-in text uses the same dark grey, a single line and 12dp by 8dp padding, so
        // only the size differs: 22 for the back arrow, 18 for the title and 15 for the right
        // text.
        view.setTextColor(Color.parseColor("#333333"));
        view.setSingleLine(true);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    private void addAt(View view, int rule) {
        // Reuses RelativeLayout params from an inflated view so its own size and margins survive.
        // Any other view gets new wrap-content params.
        LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
    }

    private void onClicked(View v, int action, String extra) {
        // Taps that happen before setListener is called are dropped silently.
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /**
     * extra is null for every built-in action.
     */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}

// Stand-in for AnyLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A layer added to the activity's decor view: a full-size frame (below the anchor for a popup)
 * with a background colour and the content placed by gravity. Shown and dismissed at once; the
 * content animator only decorates the showing.
 */
public class Layer {

    /**
     * Builds a layer as a frame added to the activity's decor view, which holds the inflated
     * content and, for a popup, starts just below the anchor, and adds or removes that frame at
     * once on show and dismiss. Unlike AnyLayer, which plays the content's out animator before it
     * removes a layer, this stub never calls createOutAnimator, so dismissal is instant.
     */
    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    private final Context context;
    private final View anchor;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity;
    private boolean touchDismiss = true;
    private boolean backDismiss = true;
    private boolean intercept = true;
    private AnimatorCreator animatorCreator;
    private OnVisibleChangeListener visibleListener;
    private final SparseArray<OnClickListener> clicks = new SparseArray<>();
    private FrameLayout root;
    private View content;

    Layer(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.gravity = anchor == null ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    public Layer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Layer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public Layer backgroundDimDefault() {
        backgroundColor = Color.argb(153, 0, 0, 0);
        return this;
    }

    public Layer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Layer cancelableOnTouchOutside(boolean cancelable) {
        touchDismiss = cancelable;
        return this;
    }

    public Layer outsideTouchedToDismiss(boolean dismiss) {
        touchDismiss = dismiss;
        return this;
    }

    /** When false, touches outside the content reach the activity below. */
    public Layer outsideInterceptTouchEvent(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public Layer cancelableOnClickKeyBack(boolean cancelable) {
        backDismiss = cancelable;
        return this;
    }

    /** The popup is always placed below its anchor, centred across. */
    public Layer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        // All four arguments are ignored here, whereas AnyLayer uses them to place the popup
        // relative to its anchor.
        return this;
    }

    public Layer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleListener = listener;
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            clicks.put(id, listener);
        }
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    public boolean isShow() {
        return root != null && root.getParent() != null;
    }

    public <V extends View> V getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    public void show() {
        if (isShow()) {
            return;
        }
        Activity activity = activity(context);
        if (root == null) {
            build(activity);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            lp.topMargin = location[1] + anchor.getHeight();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root, lp);
        root.requestFocus();
        if (animatorCreator != null) {
            Animator in = animatorCreator.createInAnimator(content);
            if (in != null) {
                in.start();
            }
        }
        if (visibleListener != null) {
            visibleListener.onShow(this);
        }
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) root.getParent()).removeView(root);
        if (visibleListener != null) {
            visibleListener.onDismiss(this);
        }
    }

    private void build(Activity activity) {
        root = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP && backDismiss) {
                    dismiss();
                }
                return true;
            }
        };
        root.setBackgroundColor(backgroundColor);
        root.setFocusableInTouchMode(true);
        if (intercept) {
            root.setOnClickListener(v -> {
                if (touchDismiss) {
                    dismiss();
                }
            });
        } else {
            root.setOnTouchListener((v, event) -> {
                if (touchDismiss && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            });
        }
        content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.setClickable(true);
        root.addView(content);
        for (int i = 0; i < clicks.size(); i++) {
            OnClickListener listener = clicks.valueAt(i);
            View view = content.findViewById(clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

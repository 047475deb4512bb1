// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** A full-height drawer at the chosen side (right for Right, else left) over a dim backdrop. */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View backdrop = new View(getContext());
        backdrop.setBackgroundColor(Color.argb(153, 0, 0, 0));
        backdrop.setOnClickListener(v -> dismiss());
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View drawer = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        drawer.setClickable(true);
        addView(drawer, lp);
    }
}

// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public final class XPopup {

    private XPopup() {
    }

    /** Collects the options and hands them to the popup it is given. */
    public static class Builder {

        private PopupPosition position = PopupPosition.Left;

        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setPopupPosition(position);
            return popup;
        }
    }
}

// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup.enums;

/** The side a popup comes from. */
public enum PopupPosition { Left, Right }

// Stand-in for AnyLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

/** Entry points for layers shown over an activity. */
public final class AnyLayer {

    private AnyLayer() {
    }

    /** A dialog over the whole activity. */
    public static Layer dialog(Context context) {
        return new Layer(context, null);
    }

    /** A popup placed below the anchor view. */
    public static Layer popup(View anchor) {
        return new Layer(anchor.getContext(), anchor);
    }
}

// Stand-in for AnyLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

/** Where a popup sits against its anchor. */
public final class Align {

    private Align() {
    }

    public enum Direction { HORIZONTAL, VERTICAL }

    public enum Horizontal { CENTER, ALIGN_LEFT, ALIGN_RIGHT, TO_LEFT, TO_RIGHT }

    public enum Vertical { CENTER, ALIGN_TOP, ALIGN_BOTTOM, ABOVE, BELOW }
}

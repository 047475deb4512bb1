// Stand-in for AnyLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

/** Where a popup sits against its anchor. */
public final class Align {

    private Align() {
    }

    public enum Direction { VERTICAL }

    public enum Horizontal { CENTER }

    public enum Vertical { BELOW }
}

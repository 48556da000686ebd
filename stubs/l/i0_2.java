package l;

/** Appcompat SubMenuBuilder's role: A is the item it opens from, A.a that item's id. */
public abstract class i0_2 extends o_2 {
    public Item A;

    public static class Item {
        public int a;
    }
}

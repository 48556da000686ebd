package l;

/** Appcompat MenuPresenter.Callback's role. */
public interface b0_2 {
    boolean h(o_2 subMenu);

    void b(o_2 menu, boolean allMenusAreClosing);
}

package m;

/** Appcompat ActionMenuPresenter's state: u = its menu, Q = the open submenu id, w = its callback. */
public class n_2 {
    public l.o_2 u;
    public int Q;
    public l.b0_2 w;
}

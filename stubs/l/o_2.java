package l;

/** Appcompat MenuBuilder's role: k() = getRootMenu, c(b) = close(b). */
public abstract class o_2 {
    public abstract o_2 k();

    public abstract void c(boolean allMenusAreClosing);
}

package app.compat;

/** ClickHandler under the name FileDetailsActivity uses (kind 2, add review). */
public class c_2 extends ClickHandler {
    public c_2(int kind, Object target) {
        super(kind, target);
    }
}

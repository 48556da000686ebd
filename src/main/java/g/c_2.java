package g;

/** ClickHandler under the name PostDetailsResponseListener uses (kind 4, show comments). */
public class c_2 extends app.compat.ClickHandler {
    public c_2(int kind, Object target) {
        super(kind, target);
    }
}

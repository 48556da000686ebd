package app.compat;

/** MultiRoleHandler under the name ClickHandler gives the report, password and profile errors (kinds 14, 17, 18). */
public class RequestErrorListener extends MultiRoleHandler {
    public RequestErrorListener(int kind, Object target) {
        super(kind, target);
    }
}

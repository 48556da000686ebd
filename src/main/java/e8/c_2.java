package e8;

/** PolymorphicHandler under the name ProfileImageClickListener uses for the upload error (kind 13). */
public class c_2 extends app.handlers.PolymorphicHandler {
    public c_2(int kind, Object target) {
        super(kind, target);
    }
}

package app.compat;

/** MultiRoleHandler under the name ProfileImageClickListener (kind 13) and PolymorphicHandler (kind 5) use. */
public class t0_2 extends MultiRoleHandler {
    public t0_2(int kind, Object target) {
        super(kind, target);
    }
}

// Stand-in in stubs/: core's ObjectsCompat.equals under the name MultiRoleHandler's library copy uses.
package app.util;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

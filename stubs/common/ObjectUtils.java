// Stand-in in stubs/: core's ObjectsCompat.equals under the name LocaleConfigUtils and MultiRoleHandler's library copy use.
package common;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

// Stand-in in stubs/: core's HandlerCompat (API 28) under the name MultiRoleHandler's library copy uses.
package app.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}

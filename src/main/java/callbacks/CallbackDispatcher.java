package callbacks;

/** The blog slide tap under the name SliderResponseListener2 uses. */
public class CallbackDispatcher extends callback.SliderClickCallback {
    public CallbackDispatcher(int kind, Object target) {
        super(kind, target);
    }
}

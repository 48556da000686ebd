package app.widget;

public interface StateChangeListener {
    void onStateChanged(int state);
}

package app.widget;

public interface PageSelectionListener {
    void onPageSelected(int position);
}

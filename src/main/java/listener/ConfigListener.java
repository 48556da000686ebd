package listener;

import android.content.Context;
import android.app.Activity;
import android.widget.RadioGroup;

/**
 * A settings choice: the checked radio button's tag is saved in the "USER_SHARED" preferences under
 * key. Its buttons are ClickHandler kind 10, which then recreates activity to apply it.
 */
public class ConfigListener implements RadioGroup.OnCheckedChangeListener {
    public Activity activity;
    public String key;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                .putString(key, (String) group.findViewById(checkedId).getTag()).apply();
    }
}

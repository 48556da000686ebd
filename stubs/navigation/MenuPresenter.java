package navigation;

import androidx.appcompat.view.menu.MenuBuilder;

/** Material NavigationBarMenuView's state: its menu and its presenter. */
public class MenuPresenter {
    public MenuBuilder menuBuilder;
    public androidx.appcompat.view.menu.MenuPresenter menuView;
}

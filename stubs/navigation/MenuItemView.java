package navigation;

import menu.MenuEntry;

/** Material NavigationBarItemView's role. */
public interface MenuItemView {
    MenuEntry getItemData();
}

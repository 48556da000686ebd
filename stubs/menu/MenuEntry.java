package menu;

import android.view.MenuItem;

/** A menu item (appcompat MenuItemImpl's role). */
public interface MenuEntry extends MenuItem {
}

package widget;

import menu.MenuEntry;

/** Appcompat Toolbar.ExpandedActionViewMenuPresenter's role. */
public class ExpandedItemPresenter {
    public MenuEntry expandedItem;
}

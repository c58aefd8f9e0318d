package com.selvator.menshairstyle.model;

/**
 * A drawer row: title and icon, with a counter that stays hidden.
 */
public class DrawerItem {

    private String title;
    private int icon;
    /**
     * Only the constructor sets fields, so the count stays "0" and the counter stays hidden.
     */
    private String count = "0";
    private boolean isCounterVisible = false;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }

    public boolean isCounterVisible() {
        return isCounterVisible;
    }
}

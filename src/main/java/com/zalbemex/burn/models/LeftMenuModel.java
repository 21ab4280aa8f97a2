/*
 * Describes one entry of the side menu: a name, an id, a single-character image and a selected
 * flag, all plain fields with direct getters and setters.
 */
package com.zalbemex.burn.models;

/**
 * An item of the side menu.
 */
public class LeftMenuModel {
    /**
     * Starts as false. Setting it on one item does not clear it on the others, so keeping a single
     * selection is left to whatever holds the items.
     */
    private boolean selected;
    private String mName;
    private String menuId;
    /**
     * A single char holds exactly one UTF-16 unit. Until it is set it reads as the zero char.
     */
    private char mImage;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public char getmImage() {
        return mImage;
    }

    public void setmImage(char mImage) {
        this.mImage = mImage;
    }
}

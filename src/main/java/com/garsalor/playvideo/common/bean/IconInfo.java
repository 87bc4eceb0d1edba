/*
 * Pairs a text label with an int icon image value; both are set and read through final accessors
 * with no validation.
 */
package com.garsalor.playvideo.common.bean;

public final class IconInfo {

    private String label;
    private int iconImage;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getIconImage() {
        return iconImage;
    }

    public final void setIconImage(int iconImage) {
        this.iconImage = iconImage;
    }

}

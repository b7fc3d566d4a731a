// Stand-in for libGDX scene2d.ui ImageTextButton: an image and a label; the image follows the checked state.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ImageTextButton extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    public final Image image;
    public final Label label;
    final ImageTextButtonStyle images;

    public ImageTextButton(String text, ImageTextButtonStyle style) {
        super(style);
        images = style;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = style.font;
        labelStyle.fontColor = style.fontColor;
        image = new Image();
        label = new Label(text, labelStyle);
        add(image);
        add(label);
        updateImage();
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void setChecked(boolean checked, boolean fireEvent) {
        super.setChecked(checked, fireEvent);
        updateImage();
    }

    /**
     * Only the up and checked images are used, and the image changes only on setChecked; libGDX
     * also picks down, over and disabled images and refreshes the image on each draw.
     */
    void updateImage() { image.setDrawable(isChecked && images.imageChecked != null ? images.imageChecked : images.imageUp); }

    /** ImageTextButtonStyle: image up, image checked. */
    public static class ImageTextButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle {
        public com.badlogic.gdx.scenes.scene2d.utils.Drawable imageUp, imageChecked;

        public ImageTextButtonStyle(com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle style) {
            up = style.up;
            down = style.down;
            checked = style.checked;
            disabled = style.disabled;
            font = style.font;
            fontColor = style.fontColor;
        }
    }
}

// Stand-in for libGDX scene2d.ui TextButton: a Button holding a Label.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextButton extends Button {
    public final Label label;

    public TextButton(String text, TextButtonStyle style) {
        super(style);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = style.font;
        labelStyle.fontColor = style.fontColor;
        label = new Label(text, labelStyle);
        label.setAlignment(1);
        add(label).expand().fill();
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * Lacks libGDX's down, over, checked and disabled font colors.
     */
    public static class TextButtonStyle extends Button.ButtonStyle {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public com.badlogic.gdx.graphics.Color fontColor;
    }
}

/*
 * Shows one texture in a full-parent table that turns to match its own shape. The constructor
 * makes a portrait and a landscape sprite of the texture. Each size change then puts the sprite
 * whose orientation fits the tile into the image.
 */
package app.game.screens.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Scaling;

public class FlippingTile extends Table {

    public Drawable forwardAnim;
    public Drawable reverseAnim;

    public com.badlogic.gdx.scenes.scene2d.ui.Image image;

    public FlippingTile(Texture texture) {
        com.badlogic.gdx.graphics.g2d.Sprite regionForw = new com.badlogic.gdx.graphics.g2d.Sprite(texture);
        com.badlogic.gdx.graphics.g2d.Sprite regionBwrd = new com.badlogic.gdx.graphics.g2d.Sprite(texture);

        // turn one of the two sprites and swap its dimensions
        float forwWidth = regionForw.width;
        float forwHeight = regionForw.height;
        // Only one sprite is turned 90° clockwise and has its size swapped. This leaves
        // forwardAnim with height at least width and reverseAnim with width at least height.
        // Example: a 200×100 texture gives forward 100×200 and reverse 200×100, while a 100×200
        // texture gives forward 100×200 and reverse 200×100.
        if (forwWidth > forwHeight) {
            regionForw.rotate90(true);
            regionForw.setSize(forwHeight, forwWidth);
        } else {
            float bwrdWidth = regionBwrd.width;
            float bwrdHeight = regionBwrd.height;
            regionBwrd.rotate90(true);
            regionBwrd.setSize(bwrdHeight, bwrdWidth);
        }

        forwardAnim = new SpriteDrawable(regionForw);
        reverseAnim = new SpriteDrawable(regionBwrd);

        image = new com.badlogic.gdx.scenes.scene2d.ui.Image(forwardAnim);
        // Scaling.fill keeps the sprite's aspect ratio and covers the whole tile, cropping any
        // overflow.
        image.setScaling(Scaling.fill);
        Widget widget = image;
        widget.fillParent = true;
        addActor(widget);

        fillParent = true;
    }

    @Override
    public void sizeChanged() {
        // The choice is made after invalidate(), so it uses the values that invalidate() leaves in width and height.
        invalidate();

        // A landscape tile, say 300×150, gets the landscape reverseAnim. A square or portrait tile
        // gets forwardAnim.
        if (width > height) {
            image.setDrawable(reverseAnim);
        } else {
            image.setDrawable(forwardAnim);
        }

        // Flags the image for layout so it measures the drawable it was just given.
        image.needsLayout = true;
    }
}

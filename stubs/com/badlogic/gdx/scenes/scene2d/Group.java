// Stand-in for libGDX scene2d Group: children, transform flag, culling area.
package com.badlogic.gdx.scenes.scene2d;

/**
 * The culling area and transform flag are stored, but draw ignores them, where libGDX skips
 * children outside the culling area and applies the group's transform.
 */
public class Group extends Actor {
    public final com.badlogic.gdx.utils.Array<Actor> children = new com.badlogic.gdx.utils.Array<>();
    public boolean transform = true;
    public com.badlogic.gdx.math.Rectangle cullingArea;

    /** addActor: takes the actor from its old parent. */
    public void addActor(Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            // This removal also unfocuses the actor; libGDX moves it to the new group without
            // unfocusing.
            actor.parent.removeActor(actor);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
        childrenChanged();
    }

    public boolean removeActor(Actor actor) {
        if (!children.removeValue(actor, true)) return false;
        if (stage != null) stage.unfocus(actor);
        actor.parent = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) removeActor(child);
    }

    protected void childrenChanged() {
    }

    public com.badlogic.gdx.utils.Array<Actor> getChildren() { return children; }

    public void setCullingArea(com.badlogic.gdx.math.Rectangle cullingArea) { this.cullingArea = cullingArea; }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children) child.act(delta);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        for (Actor child : children) {
            if (child.visible) child.draw(batch, parentAlpha * actorColor.a);
        }
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) return null;
        if (!visible) return null;
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            float[] p = child.parentToLocal(x, y);
            Actor hit = child.hit(p[0], p[1], touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}

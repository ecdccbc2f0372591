package com.obtelio.threedtemp.entity;

import com.badlogic.gdx.graphics.a.a.f;
import com.badlogic.gdx.graphics.a.a.j;
import com.badlogic.gdx.graphics.a.e_2;
import com.badlogic.gdx.graphics.a.g;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.utils.c;
import com.obtelio.threedtemp.entity.context.Context2;
import com.obtelio.threedtemp.entity.control.follow.Follower;

import java.util.Random;

/** Wrapper for a ModelInstance, adding some fancy stuff.
 * Entity is the base class for usage of render engine abilities.
 * You easily can do many actions in only single expression:
 *
 * <p><b>e = new Entity(model).setPosition(0,0,0)
 *      .setScale(1.5f, 1.5f, 1.5f).setTint(Color.BLUE)
 *      .setTexture(scratch_tex)
 *      ...
 * ;</b></p>
 */
public class Entity<T extends Entity> extends g implements c {
    /**
     * Mirrors the coordinates last passed to setPosition. It is not read back from f_3.
     */
    private i position = new i();

    private i velocity = new i();
    private boolean disposed;

    public Random random;
    public com.badlogic.gdx.math.a.a collider;

    private String name;

    private Follower controller;

    /**
     * onCreate runs at the end of the constructor, before any subclass field initialisers, so
     * overrides must not rely on subclass fields.
     */
    public Entity(e_2 model) {
        super(model);
        setPosition(0, 0, 0);
        random = new Random();
        onCreate();
    }

    public Entity(e_2 model, String name) {
        super(model, name);
        setPosition(0, 0, 0);
        this.random = new Random();
        this.name = name;
        onCreate();
    }

    /**
     * Builds the node from the shared Context2.model.
     */
    public Entity(String nodeId){
        this(Context2.model, nodeId);
    }

    /**
     * Returns the raw Entity rather than T, so a chain that follows this call loses the subclass
     * type.
     */
    public Entity setPosition(i point) {
        return setPosition(point.a, point.b, point.c);
    }

    /**
     * Writes the coordinates to f_3 and to the position field, so both stay in step.
     */
    public T setPosition(float x, float y, float z) {
        f_3.a(x, y, z);

        position.a(x, y, z);

        // This cast is unchecked. T must be the entity's own class, or the caller's assignment
        // throws ClassCastException.
        return (T) this;
    }

    /**
     * Material 0 must carry attribute b.b, because that lookup is dereferenced directly. The b.c
     * attribute is optional and is tinted only if present.
     */
    public T setTint(b color) {

        ((com.badlogic.gdx.graphics.a.a.b) b_3.a(0)
                .a(com.badlogic.gdx.graphics.a.a.b.b))
                .j.a(color);

        com.badlogic.gdx.graphics.a.a.b highlight = (com.badlogic.gdx.graphics.a.a.b) b_3.a(0)
                .a(com.badlogic.gdx.graphics.a.a.b.c)
                ;

        if (highlight != null)
            highlight.j.a(color);

        return (T) this;
    }

    public b getMaterial() {

        return ((com.badlogic.gdx.graphics.a.a.b) b_3.a(0)
                .a(com.badlogic.gdx.graphics.a.a.b.b)).j;
    }

    public T setScale(float x, float y, float z) {

        f_3.c(x, y, z);

        velocity = new i(x, y, z);

        return (T) this;
    }

    public T setTexture(com.badlogic.gdx.graphics.g2d.c tex) {
        b_3.a(0).a(f.a(0.1f));

        j tmp = new j(j.b_4, tex);

        b_3.a(0)
                .a(tmp);

        return (T) this;
    }

    public void onCreate() {

    }

    public void update(float dt) {
        if (controller != null)
            controller.follow(dt);
    }

    @Override
    public void c() {
        // The flag is set before finalize, so isDisposed reports true even if finalize throws.
        // Throwables are printed and not rethrown.
        disposed = true;
        try {
            finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public i getVelocity() {
        return velocity;
    }

    public boolean collidesWith(com.badlogic.gdx.math.a.a other) {
        if (collider != null)
            return collider.b(other);
        // An entity with no collider never collides.
        return false;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public i getPosition() {
        return position;
    }
}

package com.obtelio.threedtemp.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Disposable;
import com.obtelio.threedtemp.entity.context.SharedModel;
import com.obtelio.threedtemp.entity.control.follow.Follower;

import java.util.Random;

/** Wrapper for a ModelInstance, adding some fancy stuff.
 * Entity is the base class for usage of render engine abilities.
 * You easily can do many actions in only single expression:
 *
 * <p><b>e = new Entity(model).setPosition(0,0,0)
 *      .setRotation(0, 0, 90).setTint(Color.BLUE)
 *      .setTexture(scratch_tex)
 *      ...
 * ;</b></p>
 */
public class Entity<T extends Entity> extends ModelInstance implements Disposable {
    /**
     * Mirrors the coordinates last passed to setPosition. It is not read back from transform.
     */
    private Vector3 position = new Vector3();

    private Vector3 rotation = new Vector3();
    private boolean disposed;

    public Random random;
    public BoundingBox collider;

    private String name;

    private Follower follower;

    /**
     * onCreate runs at the end of the constructor, before any subclass field initialisers, so
     * overrides must not rely on subclass fields.
     */
    public Entity(Model model) {
        super(model);
        setPosition(0, 0, 0);
        random = new Random();
        onCreate();
    }

    public Entity(Model model, String name) {
        super(model, name);
        setPosition(0, 0, 0);
        this.random = new Random();
        this.name = name;
        onCreate();
    }

    /**
     * Builds the node from the shared SharedModel.model.
     */
    public Entity(String nodeId){
        this(SharedModel.model, nodeId);
    }

    /**
     * Returns the raw Entity rather than T, so a chain that follows this call loses the subclass
     * type.
     */
    public Entity setPosition(Vector3 point) {
        return setPosition(point.x, point.y, point.z);
    }

    /**
     * Writes the coordinates to transform and to the position field, so both stay in step.
     */
    public T setPosition(float x, float y, float z) {
        transform.setTranslation(x, y, z);

        position.set(x, y, z);

        // This cast is unchecked. T must be the entity's own class, or the caller's assignment
        // throws ClassCastException.
        return (T) this;
    }

    /**
     * Material 0 must carry attribute ColorAttribute.Diffuse, because that lookup is dereferenced
     * directly. The ColorAttribute.Specular attribute is optional and is tinted only if present.
     */
    public T setTint(Color color) {

        ((ColorAttribute) materials.get(0)
                .get(ColorAttribute.Diffuse))
                .color.set(color);

        ColorAttribute highlight = (ColorAttribute) materials.get(0)
                .get(ColorAttribute.Specular)
                ;

        if (highlight != null)
            highlight.color.set(color);

        return (T) this;
    }

    public Color getTint() {

        return ((ColorAttribute) materials.get(0)
                .get(ColorAttribute.Diffuse)).color;
    }

    public T setRotation(float x, float y, float z) {

        transform.setFromEulerAngles(x, y, z);

        rotation = new Vector3(x, y, z);

        return (T) this;
    }

    public T setTexture(TextureRegion tex) {
        materials.get(0).set(FloatAttribute.createAlphaTest(0.1f));

        materials.get(0)
                .set(new TextureAttribute(TextureAttribute.Diffuse, tex));

        return (T) this;
    }

    public void onCreate() {

    }

    public void update(float dt) {
        if (follower != null)
            follower.follow(dt);
    }

    @Override
    public void dispose() {
        // The flag is set before finalize, so isDisposed reports true even if finalize throws.
        // Throwables are printed and not rethrown.
        disposed = true;
        try {
            finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Vector3 getRotation() {
        return rotation;
    }

    public boolean collidesWith(BoundingBox other) {
        if (collider != null)
            return collider.intersects(other);
        // An entity with no collider never collides.
        return false;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public Vector3 getPosition() {
        return position;
    }
}

package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.threedtemp.entity.Entity;
import com.obtelio.threedtemp.interpolation.ColorInterpolator;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * An entity that scales with a bob tween and is disposed once it falls more than 5 units behind
 * its target on z.
 */
public class ModelActor extends Entity
{

    public Vector3 target;

    protected Interpolator bobTween;
    private ColorInterpolator colorFader;
    private Matrix4 baseTransform;

    public ModelActor(Model model, Vector3 target)
    {
        super(model);
        this.target = target;
        // The bob scale starts at 0, overshoots to 1.22 and settles at 1, so the model pops
        // slightly past full size before resting.
        this.bobTween = new Interpolator(0, 1.22f, 11)
                .chainTarget(1, 11);
    }

    public ModelActor(String modelName, Vector3 target)
    {
        super(modelName);
        this.target = target;
        this.bobTween = new Interpolator(0, 1.22f, 11)
                .chainTarget(1, 11);
    }

    /**
     * The scale is applied on top of baseTransform, which stays null until the first update. The
     * position is applied again because transform is now a new matrix.
     */
    public ModelActor setScale(float scale)
    {
        Matrix4 scaling = new Matrix4();
        scaling.scale(scale, scale, scale);
        transform = scaling.mul(baseTransform);
        setPosition(getPosition());

        return this;
    }

    public ModelActor setColorFader(Color color, float speed)
    {
        colorFader = new ColorInterpolator(getTint(), color, speed);
        return this;
    }

    /**
     * Marks the first leg of the bob tween finished, so the model starts at the 1.22 peak and
     * settles at 1 instead of growing from 0.
     */
    public ModelActor startBob()
    {
        bobTween.setFinished(true);

        return this;
    }

    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);

        // The first update captures the initial transform as the base for scaling
        if(baseTransform == null)
        {
            baseTransform = transform;
            update(deltaTime);
            return;
        }

        if(!bobTween.isFinished())
        {
            Matrix4 scaling = new Matrix4();
            float scale = bobTween.update(deltaTime);

            scaling.scale(scale, scale, scale);

            transform = scaling.mul(baseTransform);

            setPosition(getPosition());
        }

        // With target.z = 20, an actor at z = 14 is disposed. The color fade below still runs in
        // that same frame.
        if(target.z - 5f > getPosition().z)
            dispose();

        if(colorFader != null)
            setTint(colorFader.interpolate(deltaTime));
    }
}

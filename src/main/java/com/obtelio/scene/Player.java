package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.particle.ConfettiBurst;
import com.obtelio.threedtemp.entity.Entity;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * The player actor. It carries a light along and shrinks away when it explodes.
 */
public class Player extends EventActor
{

    private Color glowColor;

    private PointLight light;
    private ObstacleTrack track;

    private float maxTilt;
    private float tiltAngle;

    private float speed;

    private boolean exploding;
    private Interpolator explosionTimer;

    public Player(Vector3 target, PointLight light, ObstacleTrack track, Model playerModel)
    {
        super(playerModel, target);

        this.light = light;
        this.track = track;

        this.glowColor = Color.valueOf("#FFAD32");

        setTint(glowColor);
        // light is already assigned by now, so this first position also reaches the light.
        setPosition(0, 6f, 0);

        this.maxTilt = 180f;
        this.tiltAngle = 0;

        this.speed = 0;
        this.exploding = false;
        // When the timer signals a change, the player disposes itself.
        this.explosionTimer = new Interpolator(1, 1.1f, 11)
        {
            @Override
            public void onFinished()
            {
                Player.this.dispose();
            }
        }.chainTarget(0, 23);
    }

    public Player applyTexture(TextureRegion texture)
    {
        TextureAttribute textureAttribute = new TextureAttribute(TextureAttribute.Diffuse, texture);
        materials.get(0).set(textureAttribute);

        return this;
    }

    @Override
    public Entity setPosition(float x, float y, float z)
    {
        // light is still null while superclass constructors run, and it can also be passed in as
        // null.
        if(light != null)
            light.position.set(x, y, z);

        return super.setPosition(x, y, z);
    }

    /**
     * The z shift is delta × speed. For example, 0.5 and 2 give 1. getSpeed returns this stored
     * value.
     */
    public void advance(float speed, float delta)
    {
        this.speed = speed;
        setPosition(getPosition().add(0, 0, delta * speed));
    }

    @Override
    public Entity setTexture(TextureRegion texture)
    {
        return applyTexture(texture);
    }

    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);

        if(exploding)
            setScale(explosionTimer.update(deltaTime));
    }

    public void explode()
    {
        exploding = true;

        // Every call schedules another confetti burst with zero delay. exploding is never reset.
        track.schedule(new ConfettiBurst(10, -50f, 1f, target, getPosition(), glowColor), 0);
    }

    public float getSpeed()
    {
        return speed;
    }
}

/*
 * 3D lighting setup with full white ambient light, sky-colored fog and one gray directional light.
 * Three more directional lights are built and exposed as public fields but not added.
 */
package com.obtelio.threedtemp.world;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;

public class SceneEnvironment extends Environment {

    public DirectionalLight leftLight;
    public DirectionalLight rightLight;
    public DirectionalLight backLight;
    public DirectionalLight topLight;
    public PointLight playerLight;

    public SceneEnvironment() {
        ColorAttribute ambientLight = new ColorAttribute(ColorAttribute.AmbientLight, 1f, 1f, 1f, 1f);
        // The first three lights share a color of 0.8 gray, and the top light is full white. The
        // last three numbers in each set are that light's direction.
        leftLight = new DirectionalLight().set(0.8f, 0.8f, 0.8f, -0.3438974f, -0.67685384f, 0.019636512f);
        rightLight = new DirectionalLight().set(0.8f, 0.8f, 0.8f, 0.6502156f, 0.9053507f, 0.24601352f);
        backLight = new DirectionalLight().set(0.8f, 0.8f, 0.8f, 0.6502156f, 0.9053507f, -0.24601352f);
        topLight = new DirectionalLight().set(1f, 1f, 1f, -0.5917566f, 0.347794f, 0.3409844f);

        // Only the left light is added; the others are kept as fields
        set(new ColorAttribute(ColorAttribute.Fog, Color.SKY));
        set(ambientLight);
        add(leftLight);
    }
}

/*
 * Shader program that feeds a time value to the u_globalTime uniform. advanceTime steps that value
 * along an Interpolator from 0 to 1, and it then holds at 1.
 */
package com.obtelio.threedtemp.shader;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.obtelio.threedtemp.interpolation.Interpolator;

public class TimeShader extends ShaderProgram {

	private Interpolator timeCurve;
	private float globalTime;

	public TimeShader(String vertexSource, String fragmentSource) {
		super(vertexSource, fragmentSource);

		timeCurve = new Interpolator(0f, 1f, 1f);
		globalTime = 0f;

        if (!isCompiled()) {
            throw new IllegalArgumentException("Error compiling shader: " + getLog());
        }
	}

	public void advanceTime(float delta) {
		globalTime = timeCurve.update(delta);
	}

	@Override
	public void bind() {
		// The program must be bound before a uniform can be set on it.
		super.bind();

		setUniformf("u_globalTime", globalTime);
	}
}

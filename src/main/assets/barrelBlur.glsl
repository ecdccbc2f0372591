#ifdef GL_ES
precision mediump float;
#endif

varying vec4 v_color;
varying vec2 v_texCoords;

uniform sampler2D u_texture;
// Eased from 0 to 1: 0 leaves the image as it is, 1 gives the full barrel blur.
uniform float u_globalTime;

vec2 barrel(vec2 uv, float k)
{
    vec2 c = uv - 0.5;
    return 0.5 + c * (1.0 + k * dot(c, c));
}

void main()
{
    float t = clamp(u_globalTime, 0.0, 1.0);
    vec4 sum = vec4(0.0);
    for (int i = 0; i < 8; i++) {
        sum += texture2D(u_texture, barrel(v_texCoords, t * 0.12 * float(i)));
    }
    gl_FragColor = v_color * mix(texture2D(u_texture, v_texCoords), sum / 8.0, t);
}

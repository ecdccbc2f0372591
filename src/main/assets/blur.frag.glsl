#ifdef GL_ES
precision mediump float;
#endif

varying vec4 v_color;
varying vec2 v_texCoords;

uniform sampler2D u_texture;

void main()
{
    vec2 o = vec2(1.0 / 512.0);
    vec4 sum = texture2D(u_texture, v_texCoords) * 0.2;
    sum += texture2D(u_texture, v_texCoords + vec2(o.x, 0.0)) * 0.2;
    sum += texture2D(u_texture, v_texCoords - vec2(o.x, 0.0)) * 0.2;
    sum += texture2D(u_texture, v_texCoords + vec2(0.0, o.y)) * 0.2;
    sum += texture2D(u_texture, v_texCoords - vec2(0.0, o.y)) * 0.2;
    gl_FragColor = v_color * sum;
}

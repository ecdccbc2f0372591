package com.obtelio.threedtemp.scene.widget.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Draws value rounded to a whole number as digit glyphs cut from one texture strip, with one
 * TextSlot per digit.
 */
public abstract class NumberLabel extends TextSlot {
    private String text;
    private float value;
    private float dropHeight;
    private int alignment;

    private Texture font;
    private Vector2 digitSize;
    private int originX;
    private int originY;
    private int glyphWidth;
    private int glyphHeight;
    private Color color;

    private Array<TextSlot> glyphs;

    private boolean dirty;

    /**
     * @param font        Texture containing the digits 0-9 in sequence,
     *                    side by side.
     * @param originX     Offset from top left of texture where rendering begins.
     * @param originY     Offset from top left of texture where rendering begins.
     * @param glyphWidth  Width of each digit in pixels.
     * @param glyphHeight Height of each digit in pixels.
     * @param position    Where to draw the Label.
     * @param digitSize   The size of each digit. The size of the entire
     *                    Label is this times the number of glyphs.
     */
    public NumberLabel(Texture font, int originX, int originY, int glyphWidth, int glyphHeight, Vector2 position, Vector2 digitSize) {
        super(null, position, digitSize);
        this.font = font;
        this.digitSize = digitSize;
        this.originX = originX;
        this.originY = originY;
        this.glyphWidth = glyphWidth;
        this.glyphHeight = glyphHeight;
        this.glyphs = new Array<TextSlot>();
        dirty = true;
        value = 0;
        text = "0";
        // New digits start this far from their resting spot; see draw.
        dropHeight = 50;
    }

    /**
     * Any character that is not a digit maps to 0. For example, the '-' in a negative value is
     * drawn with the 0 glyph.
     */
    private int digitValue(char c) {
        switch (c) {
            case '0':
                return 0;
            case '1':
                return 1;
            case '2':
                return 2;
            case '3':
                return 3;
            case '4':
                return 4;
            case '5':
                return 5;
            case '6':
                return 6;
            case '7':
                return 7;
            case '8':
                return 8;
            case '9':
                return 9;
        }

        return 0;
    }

    public void setColor(Color color) {

        this.color = color;
    }

    @Override
    public void draw(SpriteBatch batch, float dt) {
        // Only the rounded value is shown: 12.5 gives "13" and 12.4 gives "12". Math.round clamps
        // values beyond the int range to its limits.
        String digits = String.valueOf(Math.round(value));

        // The batch colour is restored at the end, so the tint only affects these digits.
        Color previousColor = new Color(batch.getColor());
        if (color != null) {
            batch.setColor(color);
        }

        // This runs only when the number has fewer digits than the one drawn last frame.
        if (text.length() > digits.length()) {
            this.glyphs.clear();
        }

        for (int i = 0; i < digits.length(); i++) {
            int digit = digitValue(digits.charAt(i));

            // alignment 3 aligns right, 1 centers
            float offset = 0;
            // With digitSize.x = 20 and "123", the offset is 60 for alignment 3 and 30 for
            // alignment 1. Any other value gives 0.
            if (alignment == 3)
                offset = digitSize.x * digits.length();
            else if (alignment == 1)
                offset = digitSize.x * digits.length() / 2f;

            // Digit n is cut at originX + n * glyphWidth. With glyphWidth 32, a 7 starts at
            // originX + 224.
            TextureRegion drawable =
                    new TextureRegion(font, originX + digit * glyphWidth, originY, glyphWidth, glyphHeight);
            // The slot is built at a point shifted by dropHeight, and moveTo targets the baseline,
            // so TextSlot's ramps carry the digit into place.
            TextSlot slot = new TextSlot(drawable, new Vector2(getPosition()).add((i * digitSize.x) - offset, dropHeight), digitSize);
            slot.moveTo(new Vector2(getPosition().x + i * digitSize.x - offset, getPosition().y));

            if (glyphs.size - 1 < i) {
                glyphs.add(slot);
            } else {
                // A slot is rebuilt only where its digit changed or the number gained digits, so
                // unchanged digits keep their current motion.
                if (digits.charAt(i) != text.charAt(i) || digits.length() > text.length()) {
                    glyphs.removeIndex(i);
                    glyphs.insert(i, slot);
                }
            }
        }

        for (TextSlot slot : glyphs) {
            slot.draw(batch, dt);
            slot.afterDraw(dt);
        }

        batch.setColor(previousColor);
        // The next frame compares against this text.
        this.text = digits;
    }

    public NumberLabel setDropHeight(float dropHeight) {

        this.dropHeight = dropHeight;
        return this;
    }

    public NumberLabel setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    @Override
    public void afterDraw(float dt) {
        super.afterDraw(dt);
    }

    public void setValue(float value) {

        this.value = value;
    }

}

package com.hs.app.common;

import android.content.res.AssetManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

/*
Class Name : GradientFontFactory
Description : Stroke fonts whose fill runs through a gradient of colours from top to bottom
 */

public class GradientFontFactory
{
    public static Font createStrokeFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager, String ttfPath,
            float size, boolean antiAlias, Color[] gradient, int strokeWidth, Color strokeColor)
    {
        Typeface typeface = Typeface.createFromAsset(assetManager, ttfPath);
        StrokeFont font = new StrokeFont(fontManager, texture, typeface, size, antiAlias, gradient[0].getARGBPackedInt(),
                strokeWidth, strokeColor.getARGBPackedInt());

        // Glyphs stand on the baseline at y 0 and reach up to about -size.
        int[] colors = new int[gradient.length];
        for (int i = 0; i < gradient.length; i++)
        {
            colors[i] = gradient[i].getARGBPackedInt();
        }
        font.getPaint().setShader(new LinearGradient(0, -size, 0, 0, colors, null, Shader.TileMode.CLAMP));
        return font;
    }
}

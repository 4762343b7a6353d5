package assets;

import android.graphics.Typeface;

/**
 * The typeface text stickers are drawn with. A host may assign another.
 */
public class Fonts {
    public static Typeface typeface = Typeface.DEFAULT;
}

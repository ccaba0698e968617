/*
 * Checks that RoundImage draws its bitmap clipped to the oval inscribed in its bounds.
 */
package talnelor.maxvideo.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * Native mode makes the Canvas really rasterize, so getPixel reads drawn colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageTest extends AppTest {

    @Test
    public void drawsTheBitmapAsAnOvalFillingItsBounds() {
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        RoundImage image = new RoundImage(red);
        image.setBounds(0, 0, 40, 20);
        Bitmap drawn = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));

        // For the 40x20 oval centred at (20,10), (2,10) lies inside, while corner (1,1) lies
        // outside and must stay transparent.
        assertEquals(Color.RED, drawn.getPixel(20, 10));
        assertEquals(Color.RED, drawn.getPixel(2, 10));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(1, 1));
    }
}

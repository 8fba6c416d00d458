// Stand-in for the tw.com.tp6gl4cj86 image tool (outside library, not served): init hands on to Fresco, which loads the pictures.
package tw.com.tp6gl4cj86.image_tool;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class ImageTool {
    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context.getApplicationContext());
    }
}

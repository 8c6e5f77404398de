/*
 * Opens a PDF through the content resolver, renders its first page into a new bitmap sized by a
 * scale factor, and returns it, closing the page, renderer and file descriptor on every path.
 */
package fr.welleza.conforama.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Draws PDF pages into bitmaps with the platform's PDF renderer.
 */
@Singleton
public class PdfManager
{
    private final Context _context;

    @Inject
    public PdfManager(Context context)
    {
        _context = context;
    }

    /**
     * Draws the first page of the PDF.
     *
     * @param scale       bitmap pixels per PDF point
     * @param transparent false to draw the page on white
     */
    public Bitmap renderPage(Uri uri, float scale, boolean transparent) throws IOException
    {
        // Read-only; a missing file fails here with an IOException before anything needs closing.
        ParcelFileDescriptor descriptor = _context.getContentResolver().openFileDescriptor(uri, "r");
        PdfRenderer renderer = null;
        try
        {
            // If this throws, renderer stays null and the finally block closes the descriptor
            // itself.
            renderer = new PdfRenderer(descriptor);
            PdfRenderer.Page page = renderer.openPage(0);
            try
            {
                // Page size is in points: a 612 by 792 page at scale 2 gives a 1224 by 1584
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.round(page.getWidth() * scale),
                        Math.round(page.getHeight() * scale), Bitmap.Config.ARGB_8888);
                if (!transparent)
                {
                    // A new ARGB_8888 bitmap starts fully transparent, so this fill gives the page
                    // a white ground.
                    bitmap.eraseColor(Color.WHITE);
                }
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
            finally
            {
                // Closed before the renderer, which cannot be closed while a page is open.
                page.close();
            }
        }
        finally
        {
            /* The renderer closes the descriptor it took */
            if (renderer != null)
            {
                renderer.close();
            }
            else
            {
                descriptor.close();
            }
        }
    }
}

/*
 * Singleton that decodes images from content URIs and keeps every bitmap it returns in a list, so
 * that releaseResources can recycle them all at once. Both methods lock the list, so decoding and
 * releasing can run on different threads. After a release, bitmaps returned earlier are recycled
 * and must not be drawn.
 */
package fr.welleza.conforama.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decodes raster images and keeps them until they are released.
 */
@Singleton
public class BitmapFactory
{
    private final Context _context;
    private final List<Bitmap> _bitmaps = new ArrayList<Bitmap>();

    @Inject
    public BitmapFactory(Context context)
    {
        _context = context;
    }

    public Bitmap decode(Uri uri) throws IOException
    {
        InputStream inputStream = _context.getContentResolver().openInputStream(uri);
        try
        {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(inputStream);
            // A stream the platform cannot decode gives null, which is reported as an IOException
            // naming the URI.
            if (bitmap == null)
            {
                throw new IOException("Can't decode " + uri);
            }
            synchronized (_bitmaps)
            {
                _bitmaps.add(bitmap);
            }
            return bitmap;
        }
        finally
        {
            // Closes the stream whether decoding succeeded or threw.
            inputStream.close();
        }
    }

    /**
     * Recycles every bitmap decoded so far.
     *
     * @param lowMemory whether memory runs low; every bitmap is released either way
     */
    public void releaseResources(boolean lowMemory)
    {
        synchronized (_bitmaps)
        {
            for (Bitmap bitmap : _bitmaps)
            {
                bitmap.recycle();
            }
            _bitmaps.clear();
        }
    }
}

/*
 * Holds the immutable location of a raster asset as a Uri.
 */
package fr.welleza.conforama.foliomodel;

import android.net.Uri;

/**
 * A raster image asset.
 */
public class RasterAsset
{
    public final Uri uri;

    public RasterAsset(Uri uri)
    {
        this.uri = uri;
    }
}

/*
 * Holds the immutable location of an HTML asset as a Uri.
 */
package fr.welleza.conforama.foliomodel;

import android.net.Uri;

/**
 * An HTML page asset.
 */
public class HtmlAsset
{
    public final Uri uri;

    public HtmlAsset(Uri uri)
    {
        this.uri = uri;
    }
}

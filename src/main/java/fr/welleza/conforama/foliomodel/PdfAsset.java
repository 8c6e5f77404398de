/*
 * Holds the immutable location of a PDF asset as a Uri.
 */
package fr.welleza.conforama.foliomodel;

import android.net.Uri;

/**
 * A PDF page asset.
 */
public class PdfAsset
{
    public final Uri uri;

    public PdfAsset(Uri uri)
    {
        this.uri = uri;
    }
}

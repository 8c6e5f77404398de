/*
 * Callback that produces a bitmap on demand and may throw.
 */
package fr.welleza.conforama.content;

import android.graphics.Bitmap;

/**
 * Draws one asset into a bitmap; called off the UI thread.
 */
public interface IAssetRenderer
{
    Bitmap render() throws Exception;
}

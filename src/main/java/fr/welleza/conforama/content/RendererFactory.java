/*
 * Builds IAssetRenderer callbacks that decode raster assets or render PDF pages when a loader
 * calls them. PDF bitmaps are remembered in a shared list so releaseResources can recycle them all
 * at once.
 */
package fr.welleza.conforama.content;

import android.graphics.Bitmap;

import fr.welleza.conforama.foliomodel.PdfAsset;
import fr.welleza.conforama.foliomodel.RasterAsset;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.pdf.PdfManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the renderers of raster and PDF assets.
 */
@Singleton
public class RendererFactory
{
    /* A viewport layer renders the page at this scale, for zooming */
    private static final float VIEWPORT_SCALE = 2f;

    @Inject BitmapFactory _bitmapFactory;
    @Inject PdfManager _pdfManager;

    /**
     * Filled from loader threads and emptied by releaseResources, so every access is synchronized
     * on the list itself.
     */
    private final List<Bitmap> _pdfBitmaps = new ArrayList<Bitmap>();

    @Inject
    public RendererFactory()
    {
    }

    public IAssetRenderer rendererForAsset(Article article, final RasterAsset asset)
    {
        return new IAssetRenderer()
        {
            @Override
            public Bitmap render() throws Exception
            {
                // Decoding waits until render runs, so creating the renderer costs no work.
                return _bitmapFactory.decode(asset.uri);
            }
        };
    }

    /**
     * @param transparent true to keep the page background transparent, false to draw it white
     * @param viewport    true for the viewport layer, rendered at a higher scale
     */
    public IAssetRenderer rendererForPdfAsset(Article article, final PdfAsset asset, final boolean transparent,
                                              final boolean viewport)
    {
        return new IAssetRenderer()
        {
            @Override
            public Bitmap render() throws Exception
            {
                // For a viewport layer the page renders at scale 2, otherwise at 1.
                Bitmap bitmap = _pdfManager.renderPage(asset.uri, viewport ? VIEWPORT_SCALE : 1f, transparent);
                synchronized (_pdfBitmaps)
                {
                    _pdfBitmaps.add(bitmap);
                }
                return bitmap;
            }
        };
    }

    /**
     * Recycles the pages the PDF renderers drew.
     */
    public void releaseResources()
    {
        synchronized (_pdfBitmaps)
        {
            for (Bitmap bitmap : _pdfBitmaps)
            {
                // A recycled bitmap can no longer be drawn, so views still showing one must be
                // gone before this is called.
                bitmap.recycle();
            }
            // Clearing makes a second call a no-op and drops the references to the recycled
            // bitmaps.
            _pdfBitmaps.clear();
        }
    }
}

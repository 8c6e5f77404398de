/*
 * Turns one tile of an article into a displayable content object, choosing by the runtime type of
 * the tile's content asset. Raster and PDF tiles become a CrossfadeView with an optional thumbnail
 * background under a foreground, and PDF tiles also get a viewport layer; each layer is an
 * AssetView whose renderer comes from the injected RendererFactory. HTML tiles become an
 * HtmlAssetView. The collaborators arrive by field injection after construction, so contentForTile
 * needs injection to have finished, or the renderer and signal factory fields are still null.
 */
package fr.welleza.conforama.content;

import android.content.Context;

import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.foliomodel.HtmlAsset;
import fr.welleza.conforama.foliomodel.PdfAsset;
import fr.welleza.conforama.foliomodel.RasterAsset;
import fr.welleza.conforama.foliomodel.Tile;
import fr.welleza.conforama.folioview.controller.FolioViewUtils;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.pdf.PdfManager;
import fr.welleza.conforama.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the content of an article's tiles. contentForTile returns null when there is no tile or the
 * tile's content is not a raster, PDF or HTML asset.
 */
@Singleton
public class ContentFactory
{
    /**
     * Package-private so the injection adapter in the same package can assign them directly.
     */
    @Inject RendererFactory _rendererFactory;
    @Inject FolioViewUtils _folioViewUtils;
    @Inject BitmapFactory _bitmapFactory;
    @Inject PdfManager _pdfManager;
    @Inject FolioViewModel _folioViewModel;
    @Inject SignalFactory _signalFactory;

    @Inject
    public ContentFactory()
    {
    }

    /**
     * Tests the content type in a fixed order, raster, then PDF, then HTML, and the first match
     * wins; any other type, or a null content, leaves result null.
     */
    public IContent contentForTile(Article article, Tile tile, Context context)
    {
        IContent result = null;

        if (tile != null)
        {
            // Only a raster thumbnail is used; a null thumbnail or one of any other type gives
            // null here, so the tile gets no background layer.
            RasterAsset thumbnailAsset = tile.browseThumbnail instanceof RasterAsset
                    ? (RasterAsset) tile.browseThumbnail : null;

            if (tile.content instanceof RasterAsset)
            {
                RasterAsset rasterAsset = (RasterAsset) tile.content;
                result = contentForRasterAsset(article, rasterAsset, thumbnailAsset, context);
            }
            else if (tile.content instanceof PdfAsset)
            {
                PdfAsset pdfAsset = (PdfAsset) tile.content;
                result = contentForPdfAsset(article, pdfAsset, thumbnailAsset, context);
            }
            else if (tile.content instanceof HtmlAsset)
            {
                HtmlAsset htmlAsset = (HtmlAsset) tile.content;
                result = contentForHtmlAsset(article, htmlAsset, thumbnailAsset, context);
            }
        }
        return result;
    }

    /**
     * Builds the raster crossfade from an optional thumbnail background and an always-present
     * foreground, passing null as the third layer and -1 as the last argument, as the PDF path
     * also does.
     */
    private CrossfadeView contentForRasterAsset(Article article, RasterAsset rasterAsset,
                                                RasterAsset thumbnailAsset, Context context)
    {
        AssetView background = null;
        if (thumbnailAsset != null)
        {
            IAssetRenderer thumbnailAssetRenderer = _rendererFactory.rendererForAsset(article, thumbnailAsset);
            // The background load is tagged TILE_BACKGROUND and the foreground TILE_FOREGROUND, so
            // the two layers of one tile carry different content types.
            background = new AssetView(context, thumbnailAsset, thumbnailAssetRenderer, LoadPriority.ContentType.TILE_BACKGROUND, _signalFactory);
        }

        IAssetRenderer foregroundAssetRenderer = _rendererFactory.rendererForAsset(article, rasterAsset);
        AssetView foreground = new AssetView(context, rasterAsset, foregroundAssetRenderer, LoadPriority.ContentType.TILE_FOREGROUND, _signalFactory);

        // The crossfade as a whole is tagged TILE_BACKGROUND even though its foreground layer is
        // TILE_FOREGROUND; background is null when no raster thumbnail was found.
        return new CrossfadeView(context, LoadPriority.ContentType.TILE_BACKGROUND, background, foreground, null,  _signalFactory, -1);
    }

    /**
     * As in the raster case, the thumbnail background is optional; without one the crossfade gets
     * a null background and only the PDF layers.
     */
    private CrossfadeView contentForPdfAsset(Article article, PdfAsset pdfAsset,
                                             RasterAsset thumbnailAsset, Context context)
    {
        // Logs the thumbnail URI only when a thumbnail exists, and null otherwise.
        DpsLog.d(DpsLogCategory.FOLIO_VIEW, "%s -- %s", pdfAsset.uri.toString(), thumbnailAsset != null ? thumbnailAsset.uri : null);

        AssetView background = null;
        if (thumbnailAsset != null)
        {
            IAssetRenderer backgroundAssetRenderer = _rendererFactory.rendererForAsset(article, thumbnailAsset);
            background = new AssetView(context, thumbnailAsset, backgroundAssetRenderer, LoadPriority.ContentType.TILE_BACKGROUND, _signalFactory);
        }

        // The same PDF asset gets two renderers that differ only in the last boolean, false for
        // the foreground and true for the viewport, and each is wrapped in its own AssetView with
        // its own load type.
        IAssetRenderer pdfForegroundAssetRenderer = _rendererFactory.rendererForPdfAsset(article, pdfAsset, false, false);
        AssetView foreground = new AssetView(context, pdfAsset, pdfForegroundAssetRenderer, LoadPriority.ContentType.TILE_FOREGROUND, _signalFactory);

        IAssetRenderer pdfViewportAssetRenderer = _rendererFactory.rendererForPdfAsset(article, pdfAsset, false, true);
        AssetView viewport = new AssetView(context, pdfAsset, pdfViewportAssetRenderer, LoadPriority.ContentType.TILE_VIEWPORT, _signalFactory);

        return new CrossfadeView(context, LoadPriority.ContentType.TILE_BACKGROUND, background, foreground, viewport, _signalFactory, -1);
    }

    private IContent contentForHtmlAsset(Article article, HtmlAsset htmlAsset,
                                         RasterAsset thumbnailAsset, Context context)
    {
        DpsLog.v(DpsLogCategory.HTML, "contentForHtmlAsset");
        // The thumbnail argument is not used for HTML; the view gets the article's named anchor
        // and its trusted-content flag together with TILE_FOREGROUND.
        return new HtmlAssetView(context, htmlAsset, LoadPriority.ContentType.TILE_FOREGROUND, article.getAndResetNamedAnchor(), article.isTrustedContent(), _signalFactory);
    }
}

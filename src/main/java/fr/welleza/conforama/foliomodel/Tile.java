/*
 * Pairs a tile's content asset with an optional thumbnail, both typed as Object; FolioXmlReader
 * stores PdfAsset, HtmlAsset or RasterAsset in them.
 */
package fr.welleza.conforama.foliomodel;

/**
 * One tile of an article: its content asset and an optional thumbnail.
 */
public class Tile
{
    public final Object content;
    public final Object browseThumbnail;

    public Tile(Object content, Object browseThumbnail)
    {
        this.content = content;
        this.browseThumbnail = browseThumbnail;
    }
}

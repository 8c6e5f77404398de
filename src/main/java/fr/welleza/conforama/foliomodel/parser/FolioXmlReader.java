package fr.welleza.conforama.foliomodel.parser;

import android.net.Uri;
import android.util.Xml;

import fr.welleza.conforama.foliomodel.HtmlAsset;
import fr.welleza.conforama.foliomodel.PdfAsset;
import fr.welleza.conforama.foliomodel.RasterAsset;
import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.foliomodel.Tile;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.utils.ModificationKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a folio's Folio.xml and its article files.
 */
@Singleton
public class FolioXmlReader
{
    @Inject
    public FolioXmlReader()
    {
    }

    /**
     * Reads the folio and its articles (not their tiles); the folio and its parts share one new
     * modification key. An unknown or missing orientation reads as NONE.
     *
     * @param folderUri the folio directory
     */
    public Folio readTopLevelFolioXml(InputStream inputStream, Uri folderUri) throws FolioReaderException
    {
        ModificationKey key = new ModificationKey();
        List<Article> articles = new ArrayList<Article>();
        boolean folioFound = false;
        String id = null;
        String title = null;
        String orientation = null;
        String bindingDirection = null;
        try
        {
            XmlPullParser parser = open(inputStream);
            while (parser.next() != XmlPullParser.END_DOCUMENT)
            {
                if (parser.getEventType() != XmlPullParser.START_TAG)
                {
                    continue;
                }
                if (parser.getName().equals("folio"))
                {
                    folioFound = true;
                    id = parser.getAttributeValue(null, "id");
                    title = parser.getAttributeValue(null, "title");
                    orientation = parser.getAttributeValue(null, "orientation");
                    bindingDirection = parser.getAttributeValue(null, "bindingDirection");
                }
                else if (parser.getName().equals("article"))
                {
                    articles.add(new Article(key, parser.getAttributeValue(null, "id"),
                            parser.getAttributeValue(null, "title"), parser.getAttributeValue(null, "path"),
                            "true".equals(parser.getAttributeValue(null, "trusted")),
                            parser.getAttributeValue(null, "anchor")));
                }
            }
        }
        catch (XmlPullParserException e)
        {
            throw new FolioReaderException(e);
        }
        catch (IOException e)
        {
            throw new FolioReaderException(e);
        }
        finally
        {
            close(inputStream);
        }
        if (!folioFound)
        {
            throw new FolioReaderException(new IOException("No folio element"));
        }
        return new Folio(key, id, title, readOrientations(orientation), "right".equals(bindingDirection),
                folderUri, articles);
    }

    /**
     * Reads an article file's tiles; the kind of each follows its file extension.
     *
     * @param folderUri the directory of the article file, against which tile files resolve
     */
    public List<Tile> readArticleXml(InputStream inputStream, Uri folderUri) throws FolioReaderException
    {
        List<Tile> tiles = new ArrayList<Tile>();
        try
        {
            XmlPullParser parser = open(inputStream);
            while (parser.next() != XmlPullParser.END_DOCUMENT)
            {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("tile"))
                {
                    String thumbnail = parser.getAttributeValue(null, "thumbnail");
                    tiles.add(new Tile(readAsset(folderUri, parser.getAttributeValue(null, "content")),
                            thumbnail == null ? null : readAsset(folderUri, thumbnail)));
                }
            }
        }
        catch (XmlPullParserException e)
        {
            throw new FolioReaderException(e);
        }
        catch (IOException e)
        {
            throw new FolioReaderException(e);
        }
        finally
        {
            close(inputStream);
        }
        return tiles;
    }

    private XmlPullParser open(InputStream inputStream) throws XmlPullParserException
    {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, null);
        return parser;
    }

    private void close(InputStream inputStream)
    {
        try
        {
            inputStream.close();
        }
        catch (IOException e)
        {
            /* Nothing is left to read */
        }
    }

    private SupportedOrientations readOrientations(String orientation)
    {
        if ("portrait".equals(orientation))
        {
            return SupportedOrientations.PORTRAIT_ONLY;
        }
        else if ("landscape".equals(orientation))
        {
            return SupportedOrientations.LANDSCAPE_ONLY;
        }
        else if ("both".equals(orientation))
        {
            return SupportedOrientations.BOTH;
        }
        return SupportedOrientations.NONE;
    }

    private Object readAsset(Uri folderUri, String file)
    {
        Uri uri = Uri.withAppendedPath(folderUri, file);
        String name = file.toLowerCase();
        if (name.endsWith(".pdf"))
        {
            return new PdfAsset(uri);
        }
        else if (name.endsWith(".html") || name.endsWith(".htm"))
        {
            return new HtmlAsset(uri);
        }
        return new RasterAsset(uri);
    }
}

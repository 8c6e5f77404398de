/*
 * Turns folio and article XML into model objects: readElements flattens a document into one
 * attribute map per start tag, with the tag name under the empty key, and the public readers pick
 * elements by that name. Nesting is ignored, so an element counts wherever it sits. Every stream
 * passed in is closed before the reader returns or throws.
 */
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        Map<String, String> folio = null;
        for (Map<String, String> element : readElements(inputStream))
        {
            // get("") never returns null here, since readElements stores every element's name
            // under that key.
            if (element.get("").equals("folio"))
            {
                // If the file has several folio elements, the last one wins; articles anywhere in
                // the file are still kept.
                folio = element;
            }
            else if (element.get("").equals("article"))
            {
                // Trusted only for the exact value true, so True or a missing attribute gives
                // false; a missing id, title, path or anchor is passed on as null.
                articles.add(new Article(key, element.get("id"), element.get("title"), element.get("path"),
                        "true".equals(element.get("trusted")), element.get("anchor")));
            }
        }
        if (folio == null)
        {
            // Articles alone are not enough; without a folio element the whole read fails.
            throw new FolioReaderException(new IOException("No folio element"));
        }
        // Binding direction counts as right only for the exact value right; anything else,
        // including an absent attribute, gives false.
        return new Folio(key, folio.get("id"), folio.get("title"), readOrientations(folio.get("orientation")),
                "right".equals(folio.get("bindingDirection")), folderUri, articles);
    }

    /**
     * Reads an article file's tiles; the kind of each follows its file extension.
     *
     * @param folderUri the directory of the article file, against which tile files resolve
     */
    public List<Tile> readArticleXml(InputStream inputStream, Uri folderUri) throws FolioReaderException
    {
        List<Tile> tiles = new ArrayList<Tile>();
        for (Map<String, String> element : readElements(inputStream))
        {
            // Only tile elements count; anything else in the article file is skipped.
            if (element.get("").equals("tile"))
            {
                String thumbnail = element.get("thumbnail");
                // A tile without a thumbnail attribute gets a null browseThumbnail.
                tiles.add(new Tile(readAsset(folderUri, element.get("content")),
                        thumbnail == null ? null : readAsset(folderUri, thumbnail)));
            }
        }
        return tiles;
    }

    /**
     * Reads the elements of an XML file, each as its attributes with its name under "", then closes it.
     */
    private List<Map<String, String>> readElements(InputStream inputStream) throws FolioReaderException
    {
        List<Map<String, String>> elements = new ArrayList<Map<String, String>>();
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT)
            {
                // Only start tags become elements; text and end tags are dropped.
                if (parser.getEventType() == XmlPullParser.START_TAG)
                {
                    Map<String, String> element = new HashMap<String, String>();
                    // The empty key cannot clash with an attribute, since XML attribute names are
                    // never empty.
                    element.put("", parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++)
                    {
                        element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    elements.add(element);
                }
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            // Parser and read errors both surface as FolioReaderException, keeping the original as
            // its cause.
            throw new FolioReaderException(e);
        }
        finally
        {
            // Runs on success and failure alike, so callers never close the stream themselves.
            close(inputStream);
        }
        return elements;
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
        // Matching is case-sensitive: Portrait or a missing attribute falls through to NONE.
        return SupportedOrientations.NONE;
    }

    private Object readAsset(Uri folderUri, String file)
    {
        // Resolves the file name against the folder, for example folder/articles and page1.pdf
        // give folder/articles/page1.pdf.
        Uri uri = Uri.withAppendedPath(folderUri, file);
        // Extension matching ignores case: Page1.PDF is a PDF asset and Intro.HTM an HTML asset.
        String name = file.toLowerCase();
        if (name.endsWith(".pdf"))
        {
            return new PdfAsset(uri);
        }
        else if (name.endsWith(".html") || name.endsWith(".htm"))
        {
            return new HtmlAsset(uri);
        }
        // Every other extension, or none, is taken as a raster image.
        return new RasterAsset(uri);
    }
}

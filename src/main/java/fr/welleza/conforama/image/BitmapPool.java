/*
 * An empty class that injection can build with no dependencies.
 */
package fr.welleza.conforama.image;

import javax.inject.Inject;

/**
 * The pool of reusable bitmaps.
 */
public class BitmapPool
{
    @Inject
    public BitmapPool()
    {
    }
}

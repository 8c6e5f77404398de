/*
 * Injectable class with an empty constructor and no state or methods.
 */
package fr.welleza.conforama.content;

import javax.inject.Inject;

/**
 * Plays the media of folio content.
 */
public class MediaPlaybackManager
{
    @Inject
    public MediaPlaybackManager()
    {
    }
}

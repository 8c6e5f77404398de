/*
 * Exposes build-time flags stored in Android resources, through the injected Resources, as one
 * app-wide instance.
 */
package fr.welleza.conforama.configuration;

import android.content.res.Resources;

import fr.welleza.conforama.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application's build settings, read from its resources.
 */
@Singleton
public class SettingsService
{
    private final Resources _resources;

    @Inject
    public SettingsService(Resources resources)
    {
        _resources = resources;
    }

    /**
     * @return whether the application is a content viewer, whose content comes from the distribution
     * service rather than from entitlements
     */
    public boolean isAdobeContentViewer()
    {
        // Reads the resource on every call rather than caching it, so the value follows the
        // Resources given at construction.
        return _resources.getBoolean(R.bool.isAdobeContentViewer);
    }
}

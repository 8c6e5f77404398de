/*
 * Singleton that builds the folio and HUD controllers. The HUD controller gets this factory's
 * injected ThreadUtils, while the folio controller injects its own through the application graph.
 */
package fr.welleza.conforama.folioview.controller;

import android.app.Activity;

import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the controllers of the folio view.
 */
@Singleton
public class ViewControllerFactory
{
    @Inject ThreadUtils _threadUtils;

    @Inject
    public ViewControllerFactory()
    {
    }

    /**
     * The activity serves as the context for the new views.
     */
    public FolioViewController createFolioController(Folio folio, Activity activity)
    {
        return new FolioViewController(folio, activity);
    }

    public HudViewController createHudViewController(Activity activity, Folio folio)
    {
        return new HudViewController(activity, folio, _threadUtils);
    }
}

/*
 * Singleton holding the folio shown by the folio view and the orientation it is displayed in.
 * setCurrentFolio sends a message with the old and new folio to subscribers of the changed signal.
 * The orientation is stored without any signal.
 */
package fr.welleza.conforama.folioview.model;

import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.Orientation;
import fr.welleza.conforama.signal.ChangeSignalMessage;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The state of the folio view: the current folio and the orientation it is displayed in.
 */
@Singleton
public class FolioViewModel
{
    private final Signal<ChangeSignalMessage<Folio>> _currentFolioChangedSignal;
    /**
     * Volatile, so a folio set on one thread is seen by readers on other threads.
     */
    private volatile Folio _currentFolio = null;
    private Orientation _currentOrientation = null;

    @Inject
    public FolioViewModel(SignalFactory signalFactory)
    {
        _currentFolioChangedSignal = signalFactory.createSignal();
    }

    public Folio getCurrentFolio()
    {
        return _currentFolio;
    }

    /**
     * Dispatches the change signal when the folio is another one.
     */
    public void setCurrentFolio(Folio folio)
    {
        Folio oldFolio = _currentFolio;
        _currentFolio = folio;
        // Compares by identity: setting the same instance twice sends nothing, and going from null
        // to a folio sends a message whose old value is null.
        if (oldFolio != folio)
        {
            _currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, folio));
        }
    }

    public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal()
    {
        return _currentFolioChangedSignal;
    }

    public Orientation getCurrentOrientation()
    {
        return _currentOrientation;
    }

    public void setCurrentOrientation(Orientation orientation)
    {
        _currentOrientation = orientation;
    }

    /**
     * @return the orientations the current folio supports
     */
    public SupportedOrientations getOrientationToRequest()
    {
        // Needs setCurrentFolio to have set a folio first, because it calls straight through to
        // that folio.
        return _currentFolio.getSupportedOrientations();
    }
}

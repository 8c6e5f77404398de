/*
 * Keeps a stack of scroll positions for the current folio. goToArticle pushes the folio's position
 * before moving; goToLastSavedPosition pops it and restores it. Each of the two sends its own
 * signal. setCurrentFolio must be called before navigating, since the other folio methods
 * dereference the folio it sets. gotoLibrary starts LibraryActivity from the injected context.
 */
package fr.welleza.conforama.folioview.controller;

import android.content.Context;
import android.content.Intent;

import fr.welleza.conforama.LibraryActivity;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.ScrollPosition;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.signal.SignalFactory;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Moves through the current folio and keeps the reading positions to return to.
 */
@Singleton
public class NavigationController
{
    private final Context _context;
    private final Signal<Void> _newPositionSavedSignal;
    private final Signal<Void> _navigatedBackSignal;
    /**
     * Last in, first out: from article 0, goToArticle(3) and then goToArticle(5) save 0 and then
     * 3, so two steps back return to 3 and then 0.
     */
    private final Deque<ScrollPosition> _savedPositions = new ArrayDeque<ScrollPosition>();
    private Folio _folio = null;

    @Inject
    public NavigationController(Context context, SignalFactory signalFactory)
    {
        _context = context;
        _newPositionSavedSignal = signalFactory.createSignal();
        _navigatedBackSignal = signalFactory.createSignal();
    }

    /**
     * Starts navigating another folio, with no saved positions.
     */
    public void setCurrentFolio(Folio folio)
    {
        _folio = folio;
        _savedPositions.clear();
    }

    /**
     * Saves the current reading position, then moves to the article.
     */
    public void goToArticle(int index)
    {
        _savedPositions.push(_folio.getScrollPosition());
        // Dispatched before the move, so listeners still see the old position on the folio.
        _newPositionSavedSignal.dispatch(null);
        _folio.setScrollPosition(new ScrollPosition(index));
    }

    public boolean canGoToPreviousReadingPosition()
    {
        return !_savedPositions.isEmpty();
    }

    /**
     * Returns to the last saved reading position, if there is one.
     */
    public void goToLastSavedPosition()
    {
        // On an empty stack there is nothing to restore, so the call does nothing and sends no
        // signal.
        if (!_savedPositions.isEmpty())
        {
            _folio.setScrollPosition(_savedPositions.pop());
            _navigatedBackSignal.dispatch(null);
        }
    }

    /**
     * Brings the library to the front, closing the screens above it.
     */
    public void gotoLibrary()
    {
        Intent intent = new Intent(_context, LibraryActivity.class);
        // CLEAR_TOP finishes the activities above an existing library activity; NEW_TASK lets the
        // start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
    }

    public Signal<Void> getNewPositionSavedSignal()
    {
        return _newPositionSavedSignal;
    }

    public Signal<Void> getNavigatedBackSignal()
    {
        return _navigatedBackSignal;
    }
}

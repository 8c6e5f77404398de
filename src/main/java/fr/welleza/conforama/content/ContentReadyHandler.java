/*
 * Tracks whether every item in a fixed list of content has reached at least a target ready state,
 * and tells a listener once when that becomes true and once when it stops being true. Each item
 * sits in either a pending or a ready set, decided by comparing ready-state ordinals. The handler
 * registers itself with each item's lifecycle so that onDispatch can move the item between the
 * sets as its state changes. updateContentShown turns the emptiness of the pending set into show
 * or hide calls, with _contentShown suppressing repeats.
 */
package fr.welleza.conforama.content;

import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.content.overlays.IOverlayView;
import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContentReadyHandler implements Signal.Handler<IContent>
{
    private final Object _key;

    private final IContentLifecycle.ReadyState _readyState;

    /**
     * Cached ordinal of the target state; a state counts as ready when its ordinal is at least
     * this, so states later in the enum also count as ready.
     */
    private final int _readyStateOrdinal;

    private final ContentReadyListener _listener;

    private final ThreadUtils _threadUtils;

    private final List<IContent> _contentList;

    private final Set<IContent> _pendingContent = new HashSet<IContent>();

    private final Set<IContent> _readyContent = new HashSet<IContent>();

    /**
     * While false the sets stay cleared and dispatches are ignored, so no show or hide calls reach
     * the listener.
     */
    private boolean _enabled = true;

    /**
     * Starts false, so an empty list, or a list whose items are all already ready, makes the
     * constructor call onShowContent at once.
     */
    private boolean _contentShown = false;

    public ContentReadyHandler(Object key,
                               List<IContent> contentList,
                               ContentReadyListener listener,
                               IContentLifecycle.ReadyState readyState,
                               ThreadUtils threadUtils)
    {
        _threadUtils = threadUtils;
        _key = key;
        _listener = listener;
        _contentList = contentList;
        _readyState = readyState;
        _readyStateOrdinal = _readyState.ordinal();
        for (IContent content : contentList)
        {
            if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal)
                _readyContent.add(content);
            else
                _pendingContent.add(content);
            // Registers with every item whatever its current state, so an item that is already
            // ready can still fall back to pending later.
            content.getLifecycleDelegate().addReadyToDisplayHandler(this);
        }
        updateContentShown();
    }

    public void setEnabled(boolean enabled)
    {
        if (_enabled != enabled)
        {
            _enabled = enabled;
            // Re-enabling sorts every item again from its current state because disabling cleared
            // the sets; disabling never calls updateContentShown, so _contentShown keeps its value
            // and no hide is sent.
            for (IContent content : _contentList)
            {
                if (_enabled)
                {
                    if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal)
                    {
                        _readyContent.add(content);
                        _pendingContent.remove(content);
                    }
                    else
                    {
                        _pendingContent.add(content);
                        _readyContent.remove(content);
                    }
                    content.getLifecycleDelegate().addReadyToDisplayHandler(this);
                }
                else
                {
                    content.getLifecycleDelegate().removeReadyToDisplayHandler(this);
                    _pendingContent.clear();
                    _readyContent.clear();
                }
            }
            if (_enabled)
                updateContentShown();
        }
    }

    @Override
    public void onDispatch(final IContent data)
    {
        // A dispatch from another thread is reposted to the UI thread and run again there, so
        // _enabled is checked and the sets change only on the main thread.
        if (!_threadUtils.isMainThread())
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    onDispatch(data);
                }
            });
        else if(_enabled)
        {
            IContentLifecycle.ReadyState readyState = data.getLifecycleDelegate().getReadyState();
            // For example, if the target ordinal is 2, an item reporting a state of ordinal 1
            // moves to pending and can hide shown content, while ordinal 2 or 3 counts as ready.
            if (readyState.ordinal() >= _readyStateOrdinal)
            {
                _readyContent.add(data);
                _pendingContent.remove(data);
            }
            else
            {
                _pendingContent.add(data);
                _readyContent.remove(data);
            }
            DpsLog.v(DpsLogCategory.FOLIO_VIEW,
                     "ContentReadyHandler.onDispatch(key=%s) readyState=%s/%s, pendingCount=%d, readyCount=%d, %s %s",
                     _key,
                     readyState,
                     _readyState,
                     _pendingContent.size(),
                     _readyContent.size(),
                     data.getClass().getSimpleName(),
                     data instanceof IOverlayView ? ((IOverlayView) data).getData().id : null);
            updateContentShown();
        }
    }

    private void updateContentShown()
    {
        // Show fires only when the pending set becomes empty and hide only when it stops being
        // empty; repeated calls in the same state produce nothing.
        if (_pendingContent.isEmpty())
        {
            if (!_contentShown)
            {
                _contentShown = true;
                _listener.onShowContent(_key);
            }
        }
        else if (_contentShown)
        {
            _contentShown = false;
            _listener.onHideContent(_key);
        }
    }

    /**
     * Both callbacks receive the key passed to the constructor, so one listener can tell several
     * handlers apart.
     */
    public interface ContentReadyListener
    {
        void onShowContent(Object key);

        void onHideContent(Object key);
    }
}

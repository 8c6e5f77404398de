/*
 * Layers up to three asset views in one frame and derives its readiness from the first layer
 * present. The foreground starts invisible and fades in once its own delegate reports READY, so a
 * background can show while the foreground is still rendering.
 */
package fr.welleza.conforama.content;

import android.content.Context;
import android.widget.FrameLayout;

import fr.welleza.conforama.content.delegates.ContentLifecycleDelegate;
import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.signal.SignalFactory;

/**
 * Stacks a background, a foreground and a viewport layer, each optional. It is ready when its first
 * layer is, and fades the foreground in when that is ready.
 */
public class CrossfadeView extends FrameLayout implements IContent
{
    private final ContentLifecycleDelegate _lifecycleDelegate;

    /**
     * @param fadeMs the foreground's fade in time; -1 for the platform's short animation time
     */
    public CrossfadeView(Context context, LoadPriority.ContentType contentType, AssetView background,
                         final AssetView foreground, AssetView viewport, SignalFactory signalFactory, int fadeMs)
    {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, signalFactory);
        AssetView firstLayer = null;
        // Adding in this order puts the background at the bottom and the viewport on top, since a
        // FrameLayout draws later children above earlier ones.
        for (AssetView layer : new AssetView[] { background, foreground, viewport })
        {
            if (layer != null)
            {
                addView(layer);
                // Keeps the first non-null layer; with no background but a foreground, the
                // foreground drives this view's readiness.
                firstLayer = firstLayer == null ? layer : firstLayer;
            }
        }
        /* Follow the first layer's ready state */
        firstLayer.getLifecycleDelegate().addReadyToDisplayHandler(new Signal.Handler<IContent>()
        {
            @Override
            public void onDispatch(IContent layer)
            {
                // Copies the layer's current state instead of assuming READY, since the handler
                // runs on every state change.
                _lifecycleDelegate.setReadyState(layer.getLifecycleDelegate().getReadyState());
            }
        });
        if (foreground != null)
        {
            // For example, fadeMs 300 fades over 300 ms, while -1 reads the platform's
            // config_shortAnimTime resource.
            final long duration = fadeMs == -1
                    ? getResources().getInteger(android.R.integer.config_shortAnimTime) : fadeMs;
            // Hidden before its handler is attached, so the foreground never shows at full opacity
            // before its fade.
            foreground.setAlpha(0f);
            foreground.getLifecycleDelegate().addReadyToDisplayHandler(new Signal.Handler<IContent>()
            {
                @Override
                public void onDispatch(IContent layer)
                {
                    // Ignores changes to any state other than READY, so only readiness starts the
                    // fade.
                    if (layer.getLifecycleDelegate().getReadyState() == IContentLifecycle.ReadyState.READY)
                    {
                        foreground.animate().alpha(1f).setDuration(duration);
                    }
                }
            });
        }
    }

    @Override
    public IContentLifecycle getLifecycleDelegate()
    {
        return _lifecycleDelegate;
    }
}

/*
 * Displays one asset as a bitmap: the constructor queues rendering on the LoadPriority executor,
 * and when the renderer returns, the bitmap is set on the UI thread and the lifecycle delegate
 * turns READY. Listeners wait for that state through getLifecycleDelegate.
 */
package fr.welleza.conforama.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.content.delegates.ContentLifecycleDelegate;
import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.signal.SignalFactory;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Shows the bitmap of one asset, rendered off the UI thread; ready once it shows.
 */
public class AssetView extends ImageView implements IContent
{
    @Inject LoadPriority _loadPriority;
    @Inject ThreadUtils _threadUtils;

    private final ContentLifecycleDelegate _lifecycleDelegate;

    /**
     * @param asset the asset that the renderer draws
     */
    public AssetView(Context context, Object asset, final IAssetRenderer renderer,
                     LoadPriority.ContentType contentType, SignalFactory signalFactory)
    {
        super(context);
        // Fills the @Inject fields from the application graph; this must come before _loadPriority
        // is used below.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        setScaleType(ScaleType.FIT_CENTER);
        // Created before the load is queued, because the loader, running on another thread, sets
        // its state.
        _lifecycleDelegate = new ContentLifecycleDelegate(this, signalFactory);
        _loadPriority.load(contentType, new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Runs on the LoadPriority thread, so slow decoding or page rendering stays
                    // off the UI thread.
                    final Bitmap bitmap = renderer.render();
                    _threadUtils.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Setting the bitmap touches the view, which is why this step is
                            // posted back to the UI thread.
                            setImageBitmap(bitmap);
                            _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY);
                        }
                    });
                }
                catch (Throwable throwable)
                {
                    // A failed render is only logged; the view keeps no bitmap and stays
                    // NOT_READY, so its ready handlers are never called.
                    DpsLog.e(DpsLogCategory.FOLIO_VIEW, throwable);
                }
            }
        });
    }

    @Override
    public IContentLifecycle getLifecycleDelegate()
    {
        return _lifecycleDelegate;
    }
}

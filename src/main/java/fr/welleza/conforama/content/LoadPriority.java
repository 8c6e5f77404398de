/*
 * Runs content loaders on one named background thread, taking waiting loads in ContentType order
 * rather than arrival order. load wraps each loader with its type so the queue's comparator can
 * sort it.
 */
package fr.welleza.conforama.content;

import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads content off the UI thread, one piece at a time, in the order of the content types.
 */
@Singleton
public class LoadPriority
{
    /**
     * Only Load instances reach this queue, since load is its only entry, so the cast in the
     * comparator holds. Ordering applies to queued loads only; a running one is not interrupted.
     */
    private final ThreadPoolExecutor _executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(11, new Comparator<Runnable>()
            {
                @Override
                public int compare(Runnable first, Runnable second)
                {
                    // Compares enum order: a waiting TILE_BACKGROUND load runs before a waiting
                    // TILE_VIEWPORT one; loads of equal type have no guaranteed order.
                    return ((Load) first)._contentType.compareTo(((Load) second)._contentType);
                }
            }), ThreadUtils.getNamedThreadFactory("LoadPriority"));

    @Inject
    public LoadPriority()
    {
    }

    public void load(ContentType contentType, Runnable loader)
    {
        _executor.execute(new Load(contentType, loader));
    }

    /**
     * The content types, loaded first to last.
     */
    public enum ContentType
    {
        TILE_BACKGROUND, TILE_FOREGROUND, TILE_VIEWPORT
    }

    private static class Load implements Runnable
    {
        private final ContentType _contentType;
        private final Runnable _loader;

        Load(ContentType contentType, Runnable loader)
        {
            _contentType = contentType;
            _loader = loader;
        }

        @Override
        public void run()
        {
            _loader.run();
        }
    }
}

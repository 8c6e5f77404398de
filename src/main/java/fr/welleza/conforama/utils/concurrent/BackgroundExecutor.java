/*
 * Adapts the injected scheduled executor service to the plain Executor interface by passing each
 * command straight to it.
 */
package fr.welleza.conforama.utils.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs background work on the application's scheduled executor.
 */
@Singleton
public class BackgroundExecutor implements Executor
{
    private final ScheduledExecutorService _executorService;

    @Inject
    public BackgroundExecutor(ScheduledExecutorService executorService)
    {
        _executorService = executorService;
    }

    @Override
    public void execute(Runnable command)
    {
        // Runs on the service's pool threads; ApplicationModuleTest expects them named
        // ScheduledExecutor-1 to -6.
        _executorService.execute(command);
    }
}

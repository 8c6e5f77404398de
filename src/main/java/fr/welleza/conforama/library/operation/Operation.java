/*
 * Base for one-shot background work. start hands the work to an executor and stores any Throwable
 * it throws. It then always dispatches the done signal, with this operation, on the executor's
 * thread. cancel only sets a flag, which a subclass's work must poll through isCancelled to stop
 * early.
 */
package fr.welleza.conforama.library.operation;

import fr.welleza.conforama.signal.Signal;

import java.util.concurrent.Executor;

/**
 * Work that runs once on an executor and signals when it is done.
 *
 * @param <T> the type of the operation's progress
 */
public abstract class Operation<T>
{
    private final Signal<Operation<T>> _workDoneSignal = new Signal<Operation<T>>();
    /**
     * Guarded by the synchronized start, so two racing starts cannot both pass the check.
     */
    private boolean _started = false;
    /**
     * Volatile because each flag is written on one thread and read on another: cancel is written
     * by a caller for the worker, and the throwable by the worker for callers.
     */
    private volatile boolean _cancelled = false;
    private volatile Throwable _throwable = null;

    /**
     * Runs the work on the executor, then dispatches the work done signal with this operation.
     *
     * @throws DoubleStartException when the operation was started before
     */
    public synchronized void start(Executor executor) throws DoubleStartException
    {
        if (_started)
        {
            throw new DoubleStartException();
        }
        _started = true;
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    work();
                }
                catch (Throwable throwable)
                {
                    _throwable = throwable;
                }
                _workDoneSignal.dispatch(Operation.this);
            }
        });
    }

    /**
     * Asks the work to stop at its next check.
     */
    public void cancel()
    {
        _cancelled = true;
    }

    protected boolean isCancelled()
    {
        return _cancelled;
    }

    public Signal<Operation<T>> getWorkDoneSignal()
    {
        return _workDoneSignal;
    }

    /**
     * @return what ended the work, or null when it succeeded or was cancelled
     */
    public Throwable getThrowable()
    {
        return _throwable;
    }

    protected abstract void work() throws Exception;

    /**
     * Thrown by a second start.
     */
    public static class DoubleStartException extends Exception
    {
    }
}

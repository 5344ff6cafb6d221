package app.callbacks;

import buffers.SeriesBuffer;
import config.AppConfig;

/**
 * Four buffers, each built with size argument 26. Each pairs a binder and an adapter of the same
 * kind, 7 through 10.
 */
public final class FilterStateHolder {

    public final AppConfig config;
    public final SeriesBuffer bufferA;
    public final SeriesBuffer bufferB;
    public final SeriesBuffer bufferC;
    public final SeriesBuffer bufferD;

    public FilterStateHolder(AppConfig config) {
        this.config = config;
        bufferA =
                new SeriesBuffer(26, new EntityInsertBinder(7), new UpdateStatementAdapter(7));
        bufferB =
                new SeriesBuffer(26, new EntityInsertBinder(8), new UpdateStatementAdapter(8));
        bufferC =
                new SeriesBuffer(26, new EntityInsertBinder(9), new UpdateStatementAdapter(9));
        bufferD =
                new SeriesBuffer(26, new EntityInsertBinder(10), new UpdateStatementAdapter(10));
    }
}

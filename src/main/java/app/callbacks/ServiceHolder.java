package app.callbacks;

import o0.q0_2;

public final class ServiceHolder {
    public final y1.r_2 repository;
    public final q0_2 provider;

    public ServiceHolder(y1.r_2 repository) {
        this.repository = repository;
        // Built once per holder, with selector 14 for both binder and adapter.
        this.provider = new q0_2(26, new EntityInsertBinder(14), new UpdateStatementAdapter(14));
    }
}

package app.callbacks;

import data.MapHolder;

import o0.q0_2;

public final class RepositoryHolder {
    public final y1.r_2 repository;

    public final MapHolder lock;
    public final q0_2 firstProvider;
    public final q0_2 secondProvider;
    public final q0_2 thirdProvider;

    public RepositoryHolder(y1.r_2 repository) {
        this.repository = repository;
        this.lock = new MapHolder();
        this.firstProvider = new q0_2(26, new EntityInsertBinder(11), new UpdateStatementAdapter(11));
        this.secondProvider = new q0_2(26, new EntityInsertBinder(12), new UpdateStatementAdapter(12));
        // The third provider takes this holder rather than a selector number, after repository and
        // lock are already assigned.
        this.thirdProvider = new q0_2(26, new EntityInsertBinder(this), new UpdateStatementAdapter(this));
    }
}

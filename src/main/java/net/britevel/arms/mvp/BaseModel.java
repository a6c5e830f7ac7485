package net.britevel.arms.mvp;

import net.britevel.arms.integration.IRepositoryManager;

/**
 * Models reach the Retrofit and cache services through the repository manager.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}

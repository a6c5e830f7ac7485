/*
 * Activity-scoped model for the main screen that defines no requests of its own and only passes
 * the repository manager to BaseModel.
 */
package net.britevel.app.mvp.model;

import javax.inject.Inject;

import net.britevel.app.mvp.contract.MainContract;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}

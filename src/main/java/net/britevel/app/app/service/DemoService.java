/*
 * A service on BaseService whose init hook adds no work.
 */
package net.britevel.app.app.service;

import net.britevel.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}

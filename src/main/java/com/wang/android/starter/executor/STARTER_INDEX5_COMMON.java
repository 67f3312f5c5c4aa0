/*
 * Startup task that runs CommonStart.placeholderStarter, synchronous and not delayed, with
 * priority 99.
 */
package com.wang.android.starter.executor;

import android.app.Application;

import com.dalvano.nest_tree.common.apt.CommonStart;
import com.wang.android.starter.AbstractStarter;

public class STARTER_INDEX5_COMMON extends AbstractStarter {
    private CommonStart mCommonStart;

    public STARTER_INDEX5_COMMON(CommonStart mCommonStart){
        this.mCommonStart=mCommonStart;
    }

    @Override
    public void execute(Application application) {
        // Application is unused; the call depends on a non-null CommonStart from the constructor.
        this.mCommonStart.placeholderStarter();
    }

    @Override
    public void onFinish(Exception e) {

    }

    @Override
    public int priority() {
        // 99 equals the StarterMethod default and is shared with indexes 0, 6, 9 and 14.
        return 99;
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @Override
    public boolean isDelay() {
        return false;
    }
}

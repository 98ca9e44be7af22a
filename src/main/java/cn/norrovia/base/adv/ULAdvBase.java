/*
 * Base for an ad main-class module, which passes its init state on to the ad objects configured
 * under it.
 */
package cn.norrovia.base.adv;

import cn.norrovia.base.ULModuleBase;

/**
 * 广告主类基类
 */
public abstract class ULAdvBase extends ULModuleBase {

    /**
     * 把主类的初始化状态通知给它的广告对象
     */
    public abstract void notifyInitState(boolean state);

    public abstract void addListener();
}

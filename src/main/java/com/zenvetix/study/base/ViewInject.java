package com.zenvetix.study.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于注解Activity或Fragment实现的控件设置contentViewId，防止过多的样板式代码重复书写 <br>
 * 必须传入contentViewId参数
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    /**
     * contentView的ID
     */
    int contentViewId() default -1;

    /**
     * 是否注册EventBus
     */
    boolean registerEventBus() default false;

    /**
     * status 颜色（颜色资源ID）
     * @return
     */
    int statusBarColr() default 2131099757;
}

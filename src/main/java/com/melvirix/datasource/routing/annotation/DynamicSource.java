package com.melvirix.datasource.routing.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 切换数据源注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.PACKAGE})
public @interface DynamicSource {

    /**
     * 数据库key
     * @return 数据库key
     */
    String value() default "default";

    /**
     * 是否runtime，默认false
     * @return 是否runtime
     */
    boolean runtime() default false;

}

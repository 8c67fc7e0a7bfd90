/*
 * Around each method annotated with DynamicSource, sets the thread's routing key to the
 * annotation's value, runs the method, then restores the previous key even on exceptions, so
 * nested annotated calls unwind correctly.
 */
package com.melvirix.datasource.routing.aop;

import static com.melvirix.datasource.routing.DynamicDataSourceRegister.KEY;

import com.melvirix.datasource.routing.annotation.DynamicSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 切换数据源切面
 */
@Aspect
public class DynamicDataSourceAspect {

    @Around("@annotation(source)")
    public Object around(ProceedingJoinPoint point, DynamicSource source) throws Throwable {
        String key = KEY.get();
        KEY.set(source.value());
        try {
            return point.proceed();
        } finally {
            KEY.set(key);
        }
    }

}

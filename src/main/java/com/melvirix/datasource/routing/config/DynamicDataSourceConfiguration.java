/*
 * Spring configuration that imports DynamicDataSourceRegister into the context and declares a
 * DynamicDataSourceAspect bean.
 */
package com.melvirix.datasource.routing.config;

import com.melvirix.datasource.routing.DynamicDataSourceRegister;
import com.melvirix.datasource.routing.aop.DynamicDataSourceAspect;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

@Import({DynamicDataSourceRegister.class})
public class DynamicDataSourceConfiguration {

    // Spring calls this factory method and registers the returned aspect under the method's name.
    @Bean
    public DynamicDataSourceAspect dynamicDataSourceAspect(){
        return new DynamicDataSourceAspect();
    }

}

/*
 * Builds one routing data source from configuration: each name in datasource.names becomes a
 * DriverManagerDataSource under that name, and each connection goes to the one named by the
 * calling thread's KEY value.
 */
package com.melvirix.datasource.routing;

import com.melvirix.datasource.routing.encrypt.resolver.EncryptPropertyResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源注册
 */
public class DynamicDataSourceRegister extends AbstractRoutingDataSource {

    public static final ThreadLocal<String> KEY = new ThreadLocal<>();

    public DynamicDataSourceRegister(Environment env, ObjectProvider<EncryptPropertyResolver> resolvers) {
        UnaryOperator<String> property = name -> {
            String value = env.getProperty(name);
            // An absent property stays null; otherwise the first resolver in provider order that
            // accepts the name and value rewrites it, else the raw text is kept.
            return value == null ? null : resolvers.orderedStream().filter(r -> r.supportResolve(name, value))
                    .findFirst().map(r -> r.resolve(value)).orElse(value);
        };
        Map<Object, Object> sources = new HashMap<>();
        // Unset, this builds only "default" from datasource.default.url, .username and .password.
        for (String name : env.getProperty("datasource.names", "default").split(",")) {
            String key = "datasource." + name.trim() + ".";
            sources.put(name.trim(), new DriverManagerDataSource(property.apply(key + "url"),
                    property.apply(key + "username"), property.apply(key + "password")));
        }
        setTargetDataSources(sources);
        // Used when KEY is unset; null if no name is default.
        setDefaultTargetDataSource(sources.get("default"));
    }

    @Override
    protected Object determineCurrentLookupKey() {
        return KEY.get();
    }

}

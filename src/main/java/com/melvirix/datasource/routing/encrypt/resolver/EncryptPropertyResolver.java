package com.melvirix.datasource.routing.encrypt.resolver;

/**
 * 加密解析器
 */
public interface EncryptPropertyResolver {

    /**
     * 是否支持当前属性的解密
     * @param name 属性名
     * @param value 属性值
     * @return true:支持解密
     */
    boolean supportResolve(String name, String value);

    /**
     * 解密属性值
     * @param value 属性值(加密值)
     * @return 加密前明文值
     */
    String resolve(String value);
    
}

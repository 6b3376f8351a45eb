/*
 * Wraps a static parseFrom(byte[]) method found by reflection, so generic code can parse protobuf
 * classes it knows only by their Class object.
 */
package com.cybemex.indycar.api.requests.base;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.commons.io.IOUtils;
import org.zuzuk.utils.Lc;

public final class ParseFromMethod<T> {

    public static final String PARSE_METHOD_NAME = "parseFrom";

    private Method parseMethod;

    public ParseFromMethod(final Method method) {
        parseMethod = method;
    }

    /**
     * Throws NoSuchMethodException when the class lacks a public parseFrom(byte[]).
     */
    public ParseFromMethod(final Class<T> tClass) throws NoSuchMethodException {
        this.parseMethod = tClass.getMethod(PARSE_METHOD_NAME, byte[].class);
    }

    public T parseFrom(InputStream in) throws IOException {
        if(in == null) {
            Lc.w("inputStream is null returning null.");
            return null;
        }
        return parseFrom(IOUtils.toByteArray(in));
    }

    public T parseFrom(byte[] bytes) throws IOException {
        try {
            // The target is null because parseFrom is static. Any failure, including a bad
            // payload, is rethrown as IOException.
            return (T) parseMethod.invoke(null, bytes);
        } catch (Exception e) {
            Lc.w("Error during parsing", e);
            throw new IOException(e);
        }
    }
}

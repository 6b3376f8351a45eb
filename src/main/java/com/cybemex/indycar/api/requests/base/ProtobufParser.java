/*
 * ObjectParser for responses that are a DataMessage envelope whose data bytes hold the real
 * message. Each stream parse decodes the envelope, closes the stream, then decodes data into the
 * class given at construction. Both parseFrom methods are resolved in the constructor, so a class
 * without one fails when the parser is created rather than on each response.
 */
package com.cybemex.indycar.api.requests.base;

import com.google.api.client.util.ObjectParser;
import com.jalnenix.mobile.vzw.indycar.data.nano.DataMessageModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import org.zuzuk.utils.Lc;

public class ProtobufParser<T> implements ObjectParser{

    private final ParseFromMethod<T> parserMethod;
    private final ParseFromMethod<DataMessageModel.DataMessage> messageParseFromMethod;

    public ProtobufParser(Class<T> clazz) throws NoSuchMethodException {
        try {
            messageParseFromMethod = new ParseFromMethod<>(DataMessageModel.DataMessage.class);
            parserMethod = new ParseFromMethod<>(clazz);
        } catch (NoSuchMethodException e) {
            // Reports the missing method before rethrowing, so construction still fails.
            Lc.fatalException(new Exception("Can't parse " + clazz));
            throw e;
        }
    }

    @Override
    public <TData> TData parseAndClose(InputStream inputStream, Charset charset, Class<TData> dataClass) throws IOException {
        DataMessageModel.DataMessage dataMessage;
        // The stream is closed when this block ends, as parseAndClose requires, even if parsing
        // throws.
        try (InputStream in = inputStream) {
            dataMessage = messageParseFromMethod.parseFrom(in);
        }
        // A null envelope comes from a null stream, which ParseFromMethod maps to null instead of
        // throwing.
        if (dataMessage == null){
            throw new IOException("Parsed message is null. class: " + dataClass.getSimpleName());
        }
        return (TData) parserMethod.parseFrom(dataMessage.data);
    }

    @Override
    public Object parseAndClose(InputStream inputStream, Charset charset, Type type) throws IOException {
        DataMessageModel.DataMessage dataMessage;
        try (InputStream in = inputStream) {
            dataMessage = messageParseFromMethod.parseFrom(in);
        }
        return parserMethod.parseFrom(dataMessage.data);
    }

    @Override
    public <TData> TData parseAndClose(Reader reader, Class<TData> dataClass) throws IOException {
        return null;
    }

    @Override
    public Object parseAndClose(Reader reader, Type type) throws IOException {
        return null;
    }
}

/*
 * Lets Retrofit send and receive protobuf-nano messages. For any parameter or return type that is
 * a MessageNano class, the request converter writes the message's bytes as an octet-stream body.
 * The response converter creates an empty instance of the declared class by reflection and merges
 * the body bytes into it. Other types get null, so Retrofit asks the next factory.
 */
package com.galtavik.happy.module.api.converter;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for protobuf-nano messages: a request body is the message's bytes, and a
 * response body is parsed into the message class that the API method declares.
 */
public final class ProtoConverterFactory extends Converter.Factory {

    /**
     * Every request body carries this content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

    /**
     * The two numbers that the repositories pass are not used by the conversion.
     */
    public static ProtoConverterFactory create(double a, double b) {
        // It returns a new factory on each call; the factory holds no state.
        return new ProtoConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null for other types, and for generic types that are not a Class, lets
        // Retrofit fall through to other converters.
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) return null;
        return new Converter<MessageNano, RequestBody>() {
            @Override
            public RequestBody convert(MessageNano value) {
                return RequestBody.create(MEDIA_TYPE, MessageNano.toByteArray(value));
            }
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The declared return type must be a concrete MessageNano class, because it is
        // instantiated directly below.
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) return null;
        final Class<?> messageClass = (Class<?>) type;
        return new Converter<ResponseBody, MessageNano>() {
            @Override
            public MessageNano convert(ResponseBody body) throws IOException {
                try {
                    // This needs a public no-argument constructor; without one, the reflection
                    // failure is rethrown as an IOException, so Retrofit reports a failed call.
                    MessageNano message = (MessageNano) messageClass.getConstructor().newInstance();
                    // Reads the whole body into memory. A parse error is an IOException from
                    // mergeFrom and propagates unchanged.
                    return MessageNano.mergeFrom(message, body.bytes());
                } catch (ReflectiveOperationException e) {
                    throw new IOException("cannot create " + messageClass.getName(), e);
                } finally {
                    // Closes the body on success and on every failure path, which releases the
                    // connection.
                    body.close();
                }
            }
        };
    }
}

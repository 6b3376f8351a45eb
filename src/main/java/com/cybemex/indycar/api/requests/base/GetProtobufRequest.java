/*
 * Base for requests that GET a nano protobuf message and clear its unknown-field data before
 * passing the result on. The private unknownFieldData field is looked up once by reflection in the
 * static block. If that lookup fails, the field stays null and clearing is skipped.
 */
package com.cybemex.indycar.api.requests.base;

import android.util.Log;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.lang.reflect.Field;

public abstract class GetProtobufRequest<T extends ExtendableMessageNano> extends IndyHttpRequest<T> {

	private static final Field UNKNOWN_FIELD_DATA_FIELD;

	static {
		Field f = null;
		try {
			f = ExtendableMessageNano.class.getDeclaredField("unknownFieldData");
			f.setAccessible(true);
		} catch (Exception ignored) {
		}
		UNKNOWN_FIELD_DATA_FIELD = f;
	}

	protected GetProtobufRequest(Class<T> resultType) {
		super(resultType);
	}

	@Override
	protected HttpRequest buildRequest(HttpRequestFactory requestFactory, GenericUrl url) throws Exception {
		Log.d("Protobuf Url =", url.toString());
		return requestFactory.buildGetRequest(url);
	}

	@Override
	protected T handleResponse(T result) throws Exception {
		try {
			// A null field from the static block throws here and is caught, which leaves the
			// result unchanged.
			UNKNOWN_FIELD_DATA_FIELD.set(result, null); // don't save extra data
		} catch (Exception ignored) {
		}
		return super.handleResponse(result);
	}

}

/*
 * Concrete IndyRequest with constructors for no id, a string id or an Integer id.
 */
package com.cybemex.indycar.api.requests.base;

import android.content.Context;

import com.google.protobuf.nano.ExtendableMessageNano;

public class IndyFeedRequest<T extends ExtendableMessageNano> extends IndyRequest<T> {

	public IndyFeedRequest(Context context, Class<T> resultType) {
		super(context, resultType, null);
	}

	public IndyFeedRequest(Context context, Class<T> resultType, String id) {
		super(context, resultType, id);
	}

	public IndyFeedRequest(Context context, Class<T> resultType, Integer id) {
		// An Integer id becomes its decimal text, so 7 becomes "7"; null stays null.
		super(context, resultType, id != null ? Integer.toString(id) : null);
	}


}

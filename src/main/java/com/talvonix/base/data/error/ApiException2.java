/*
 * Turns failures into one unchecked exception that records the kind of failure, plus the request
 * URL, Retrofit response and Retrofit instance when the failure came from an HTTP reply. The
 * static Companion factory builds each of the three kinds. For network and unexpected failures it
 * keeps the original cause and leaves URL, response and Retrofit null, while an HTTP failure
 * carries the response but no cause.
 */
package com.talvonix.base.data.error;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiException2 extends RuntimeException {

    public static final ApiException2.Factory Companion;
    private final String url;
    private final Response<?> response;
    private final ApiException2.ErrorKind kind;
    private final Retrofit retrofit;

    public final Response<?> getResponse() {
        return this.response;
    }

    public final ApiException2.ErrorKind getKind() {
        return this.kind;
    }

    public ApiException2(String message, String url, Response<?> response, ApiException2.ErrorKind kind, Throwable exception, Retrofit retrofit) {
        // Message and cause go to RuntimeException, so getMessage and getCause report them; only
        // kind is null-checked, and the other fields may be null.
        super(message, exception);
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    static {
        Companion = new ApiException2.Factory(null);
    }

    public static enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED;

        private ErrorKind() {
        }
    }

    public static final class Factory {
        public final ApiException2 fromThrowable(Throwable exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            // The message is copied from the cause, so it is null when the cause has no message.
            return new ApiException2(exception.getMessage(), (String) null, (Response) null, ApiException2.ErrorKind.UNEXPECTED, exception, (Retrofit) null);
        }

        public final ApiException2 fromIOException(IOException exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            return new ApiException2(exception.getMessage(), (String) null, (Response) null, ApiException2.ErrorKind.NETWORK, (Throwable) exception, (Retrofit) null);
        }

        public final ApiException2 fromHttpResponse(String url, Response<?> response, Retrofit retrofit) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(response, "response");
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            // Builds the message from status code and reason, e.g. code 404 with reason "Not
            // Found" gives "404 Not Found"; an empty reason leaves "404 " with a trailing space.
            StringBuilder message = (new StringBuilder()).append(response.code()).append(" ");
            String statusMessage = response.message();
            return new ApiException2(message.append(statusMessage).toString(), url, response, ApiException2.ErrorKind.HTTP, (Throwable) null, retrofit);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

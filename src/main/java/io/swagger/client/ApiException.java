package io.swagger.client;

/**
 * Thrown by the api classes when a request fails: the server answered with a status outside
 * 200-299 (code is that status and responseBody its body, possibly null), or the request never got
 * an answer (code is 0 and the cause is the I/O error).
 */
public class ApiException extends Exception {
  private int code = 0;
  private String responseBody = null;

  public ApiException(int code, String message, String responseBody) {
    super(message);
    this.code = code;
    this.responseBody = responseBody;
  }

  public ApiException(String message, Throwable cause) {
    super(message, cause);
  }

  public int getCode() {
    return code;
  }

  public String getResponseBody() {
    return responseBody;
  }
}

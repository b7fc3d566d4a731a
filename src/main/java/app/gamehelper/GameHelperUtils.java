/*
 * Maps the integer result codes of the sign-in and service screens to their constant names for log
 * output.
 */
package app.gamehelper;

public class GameHelperUtils {

  /** Names an activity result code of the sign-in and service screens, for logging. */
  public static String describeResponse(int resultCode) {
    switch (resultCode) {
      case -1:
        return "RESULT_OK";
      case 0:
        return "RESULT_CANCELED";
      case 10001:
        return "RESULT_RECONNECT_REQUIRED";
      case 10002:
        return "RESULT_SIGN_IN_FAILED";
      case 10003:
        return "RESULT_LICENSE_FAILED";
      case 10004:
        return "RESULT_APP_MISCONFIGURED";
      case 10005:
        return "RESULT_LEFT_ROOM";
      case 10006:
        return "RESULT_NETWORK_FAILURE";
      case 10007:
        return "RESULT_SEND_REQUEST_FAILED";
      case 10008:
        return "RESULT_INVALID_ROOM";
      default:
        // Any code outside the listed ones comes back as its decimal text, so describeResponse(42)
        // returns "42" and the result is never null.
        return String.valueOf(resultCode);
    }
  }
}

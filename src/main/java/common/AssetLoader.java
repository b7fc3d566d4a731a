package common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a URL on a worker thread. */
public class AssetLoader {
  /** Hands the callback a Result, whose data is null when there was no body, or null on failure. */
  public void load(final String url, final Callback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        Result result;
        try {
          HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
          result = new Result();
          try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
              out.write(buffer, 0, n);
            }
            result.data = out.size() > 0 ? out.toByteArray() : null;
          } finally {
            connection.disconnect();
          }
        } catch (Exception e) {
          result = null;
        }
        callback.accept(result);
      }
    }).start();
  }

  public static class Result {
    public byte[] data;
  }
}

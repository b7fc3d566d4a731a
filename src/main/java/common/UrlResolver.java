package common;

/** Icon names of promoted apps whose icon is not stored under the package name. */
public class UrlResolver {
  /** @return the icon name, or null to use the package name */
  public static String resolve(String packageName) {
    return null;
  }
}

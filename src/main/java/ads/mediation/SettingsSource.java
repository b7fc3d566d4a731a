package ads.mediation;

/**
 * Interface for getting settings from an arbitrary source.
 */
public interface SettingsSource {
  /**
   * Implementations return defValue when key has no value.
   */
  String get(String key, String defValue);

  String lookup(String mappingKey);
}

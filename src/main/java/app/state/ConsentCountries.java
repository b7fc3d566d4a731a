package app.state;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Countries (ISO 3166 alpha-2 codes) whose personal-data rules need the player's consent: the
 * European Economic Area, the United Kingdom and Switzerland.
 */
public final class ConsentCountries {
  public static final Set<String> countries = new HashSet<String>(Arrays.asList(
      "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
      "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
      "GB", "CH"));
}

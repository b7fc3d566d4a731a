/*
 * Picks among inner providers at random, in proportion to their weights. When a pick returns null,
 * it is removed and another draw is made from the rest, giving the first non-null holder or null
 * once all fail.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This provider forwards to a weighted random provider of its inner providers.
 */
public class WeightedProvider extends AdProvider {
    public final List<WeightedEntry> entries = new ArrayList<WeightedEntry>();

    public WeightedProvider(Context context) {
        super(context);
    }

    @Override
    public void configure(JSONObject config) throws JSONException {
        JSONArray weights = config.getJSONArray("pw");
        JSONArray providers = config.getJSONArray("pconf");
        // pw and pconf pair by index, and the entry count follows pw; a shorter pconf makes
        // getJSONObject throw.
        for (int i = 0; i < weights.length(); i++) {
            WeightedEntry entry = new WeightedEntry();
            entry.provider = ProviderRegistry.createProvider(context, providers.getJSONObject(i));
            entry.weight = weights.getDouble(i);
            entries.add(entry);
        }
    }

    @Override
    public AdView2.AdHolder loadAd(Context context, AdSize2 size, Runnable onNoAdTimeout) {
        List<WeightedEntry> list = new ArrayList<WeightedEntry>(entries);
        while (list.size() > 0) {
            double totalProbability = 0;
            for (WeightedEntry entry : list) {
                totalProbability += entry.weight;
            }
            double r = Math.random();
            int i;
            for (i = 0; i < list.size(); ++i) {
                // Example: with weights 1 and 3 and r = 0.5, subtracting 0.25 leaves 0.25, then
                // subtracting 0.75 makes it negative, so index 1 is chosen.
                r -= list.get(i).weight / totalProbability;
                if (r < 0) {
                    break;
                }
            }
            // Rounding can leave r non-negative after the loop, and the last entry is then used.
            if (i >= list.size()) {
                i = list.size() - 1;
            }
            AdView2.AdHolder v = list.get(i).provider.loadAd(context, size, onNoAdTimeout);
            if (v != null) {
                return v;
            } else {
                list.remove(i);
            }
        }
        return null;
    }

    /**
     * A provider and its weight.
     */
    public static class WeightedEntry {
        public double weight;
        public AdProvider provider;
    }
}

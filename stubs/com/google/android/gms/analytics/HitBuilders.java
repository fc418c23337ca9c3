// Stand-in for Google Analytics' hit builders (not served here): each builds the map of one hit.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	private static Map<String, String> hit(String type) {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("type", type);
		return hit;
	}

	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			return hit("screenview");
		}
	}

	public static class EventBuilder {
		private final Map<String, String> hit = hit("event");

		public EventBuilder setCategory(String category) {
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public Map<String, String> build() {
			return hit;
		}
	}
}

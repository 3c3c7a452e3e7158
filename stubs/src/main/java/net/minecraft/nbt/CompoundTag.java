// Stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

/** Kept as a JSON object: numbers, strings, booleans and nested tags. */
public class CompoundTag implements Tag {
	public final JsonObject json;

	public CompoundTag() { this(new JsonObject()); }
	public CompoundTag(JsonObject json) { this.json = json; }

	public boolean m_128441_(String key) { return json.has(key); }
	public String m_128461_(String key) { return json.has(key) ? json.get(key).getAsString() : ""; }
	public void m_128359_(String key, String value) { json.addProperty(key, value); }
	public double m_128459_(String key) { return json.has(key) ? json.get(key).getAsDouble() : 0; }
	public void m_128347_(String key, double value) { json.addProperty(key, value); }
	public boolean m_128471_(String key) { return json.has(key) && json.get(key).getAsBoolean(); }
	public void m_128379_(String key, boolean value) { json.addProperty(key, value); }
	public CompoundTag m_128469_(String key) { return new CompoundTag(json.has(key) ? json.getAsJsonObject(key) : new JsonObject()); }
	public CompoundTag m_6426_() { return new CompoundTag(json.deepCopy()); }

	/**
	 * Accepts only compound values and returns the new tag, while the game accepts any tag and
	 * returns the one it replaced.
	 */
	public Tag m_128365_(String key, Tag value) {
		json.add(key, ((CompoundTag) value).json);
		return value;
	}

	@Override
	public boolean equals(Object other) { return other instanceof CompoundTag tag && tag.json.equals(json); }

	@Override
	public int hashCode() { return json.hashCode(); }
}

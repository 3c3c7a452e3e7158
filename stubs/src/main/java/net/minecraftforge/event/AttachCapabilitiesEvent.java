// Stand-in.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
	private final T object;
	public final List<ICapabilityProvider> capabilities = new ArrayList<>();

	public AttachCapabilitiesEvent(T object) { this.object = object; }

	public T getObject() { return object; }
	/**
	 * The key is ignored and repeats are kept, while Forge throws on a repeated key.
	 */
	public void addCapability(ResourceLocation key, ICapabilityProvider capability) { capabilities.add(capability); }
}

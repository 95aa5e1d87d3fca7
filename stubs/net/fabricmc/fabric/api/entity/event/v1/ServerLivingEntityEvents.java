// Stand-in for Fabric API's ServerLivingEntityEvents
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1297;

public interface ServerLivingEntityEvents {
    Event<Allow> ALLOW_DAMAGE = new Event<>(), ALLOW_DEATH = new Event<>();

    interface Allow { boolean allow(class_1297 entity, class_1282 source, float amount); }
}

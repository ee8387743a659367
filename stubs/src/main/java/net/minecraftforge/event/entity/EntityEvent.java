// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }

    public static class Size extends EntityEvent {
        private EntitySize newSize;

        /**
         * The old size is dropped, while Forge's event keeps it for a getter.
         */
        public Size(Entity entity, EntitySize oldSize, EntitySize newSize) {
            super(entity);
            this.newSize = newSize;
        }

        public EntitySize getNewSize() { return newSize; }
        public void setNewSize(EntitySize size) { newSize = size; }
    }
}

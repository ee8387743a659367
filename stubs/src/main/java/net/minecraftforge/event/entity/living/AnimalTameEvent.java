// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;

public class AnimalTameEvent extends LivingEvent {
    private final AnimalEntity animal;

    /**
     * The tamer is dropped, while Forge's event returns it from getTamer.
     */
    public AnimalTameEvent(AnimalEntity animal, PlayerEntity tamer) {
        super(animal);
        this.animal = animal;
    }

    public AnimalEntity getAnimal() { return animal; }
}

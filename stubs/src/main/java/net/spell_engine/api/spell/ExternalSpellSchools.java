// Stand-in for Spell Engine's physical schools: ranged power is the Ranged Weapon API's damage; SpellSchools registers it.
package net.spell_engine.api.spell;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.spell_power.api.SpellSchool;

public class ExternalSpellSchools {
    public static final SpellSchool PHYSICAL_RANGED = new SpellSchool(SpellSchool.Archetype.ARCHERY,
            ResourceLocation.fromNamespaceAndPath("spell_engine", "physical_ranged"), 0, DamageTypes.ARROW, EntityAttributes_RangedWeapon.DAMAGE.entry);
}

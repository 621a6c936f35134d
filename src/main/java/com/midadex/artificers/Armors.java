/*
 * Builds this mod's armor. Three armor materials are registered in the game registry, and three
 * armor sets are created from them. Each set is appended to a shared list as it is made.
 * Everything runs during static initialization in field order, so the list must exist before the
 * first set is created, and all sets are in it by the time register hands it, with the loaded
 * configs, to the library's Armor.register. Each piece's stat bonuses are attribute modifiers, and
 * the attribute that the ranged-damage modifiers target depends on whether another mod is loaded.
 */
package com.midadex.artificers;

import com.midadex.artificers.armors.ArtilleristArmor;
import com.midadex.artificers.armors.PeasantArmor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.rpg_series.config.ArmorSetConfig;
import net.spell_engine.rpg_series.config.AttributeModifier;
import net.spell_engine.rpg_series.item.Armor;
import net.spell_engine.rpg_series.item.Equipment;

public class Armors {


    /**
     * Registers an armor material under artificers:<name> and returns its holder. Protection is
     * given per slot in helmet, chestplate, leggings, boots order. Toughness and knockback
     * resistance are fixed at 0, so any toughness must come from per-piece attribute modifiers
     * instead. Each name must be unused, since it becomes the registry id.
     */
    public static Holder<ArmorMaterial> material(String name, int protectionHead, int protectionChest, int protectionLegs, int protectionFeet, int enchantability, Holder<SoundEvent> equipSound, Supplier<Ingredient> repairIngredient) {
        // The single layer reuses the material name as its asset id, so the armor textures are
        // looked up under that same name.
        ArmorMaterial material = new ArmorMaterial(
                Map.of(ArmorItem.Type.HELMET, protectionHead ,ArmorItem.Type.CHESTPLATE, protectionChest,ArmorItem.Type.LEGGINGS, protectionLegs, ArmorItem.Type.BOOTS, protectionFeet),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(Artificers.ID, name))),
                0,
                0
                );
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, ResourceLocation.fromNamespaceAndPath(Artificers.ID,name), material);
    }



    /**
     * Every set made through create lands here in creation order. ArtificersClient walks this list
     * to attach renderers, and register passes it to Armor.register. It must stay declared above
     * the set fields, or create would add to a null list during class initialization.
     */
    public static final ArrayList<Armor.Entry> entries = new ArrayList<>();
    /**
     * Wraps Armor.Entry.create and records the entry. Durability is passed through, and the tier
     * becomes the entry's loot properties. The entry is returned so callers can take its
     * armorSet().
     */
    private static Armor.Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Armor.Set.ItemFactory factory, ArmorSetConfig defaults, int tier) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults, Equipment.LootProperties.of(tier));
        entries.add(entry);
        return entry;
    }

    /**
     * Picks the attribute that the ranged-damage modifiers target: the ranged_weapon_api damage
     * attribute when that mod is loaded, otherwise vanilla attack damage. Without the mod, each
     * piece carries two multiply modifiers on attack damage; for example, the peasant helmet gets
     * both 0.03 and 0.04 on that same attribute.
     */
    private static ResourceLocation rangedDamageAttribute() {
        return FabricLoader.getInstance().isModLoaded("ranged_weapon_api")
                ? EntityAttributes_RangedWeapon.DAMAGE.id
                : ResourceLocation.withDefaultNamespace("generic.attack_damage");
    }

    /**
     * Protection is 3/6/4/2 for head/chest/legs/feet and enchantability is 20. It can be repaired
     * with iron ingots, leather or chain.
     */
    public static Holder<ArmorMaterial> peasant_material = material("peasant",3,6,4,2,20, SoundEvents.ARMOR_EQUIP_CHAIN,() -> Ingredient.of(net.minecraft.world.item.Items.IRON_INGOT,net.minecraft.world.item.Items.LEATHER,net.minecraft.world.item.Items.CHAIN));
    /**
     * Artillerist and its netherite variant share protection 3/8/6/3 and differ only in repair
     * ingredient and registry name. The netherite gain lies in its set modifiers.
     */
    public static Holder<ArmorMaterial> material_Artillerist = material("artillerist",3,8,6,3,20, SoundEvents.ARMOR_EQUIP_CHAIN,() -> Ingredient.of(net.minecraft.world.item.Items.IRON_INGOT));

    public static Holder<ArmorMaterial> material_ArtilleristNetherite = material("artillerist_netherite",3,8,6,3,20, SoundEvents.ARMOR_EQUIP_CHAIN,() -> Ingredient.of(net.minecraft.world.item.Items.NETHERITE_INGOT));

    /**
     * Peasant set: durability 20, loot tier 1. Pieces go in helmet, chestplate, leggings, boots
     * order, and the Piece numbers repeat the material's 3/6/4/2. Every piece multiplies ranged
     * damage by 0.03, while melee attack damage gets 0.04 on the helmet and 0.03 on the other
     * pieces.
     */
    public static final Armor.Set peasant = create(Armors.peasant_material, ResourceLocation.fromNamespaceAndPath(Artificers.ID, "peasant"), 20, PeasantArmor::new, ArmorSetConfig.with(
            new ArmorSetConfig.Piece(3)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F))),
            new ArmorSetConfig.Piece(6)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F))),
            new ArmorSetConfig.Piece(4)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F))),
            new ArmorSetConfig.Piece(2)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F)))), 1).armorSet();

    /**
     * Artillerist set: durability 25, loot tier 2, with Piece numbers repeating 3/8/6/3. The base
     * lists follow the peasant pattern. Each piece also has a list under the condition
     * "extraspellattributes" holding ranged 0.03, melee 0.04 and a flat 0.5 bonus to
     * extraspellattributes:defiance.
     */
    public static final Armor.Set artillerist = create(Armors.material_Artillerist, ResourceLocation.fromNamespaceAndPath(Artificers.ID, "artillerist"), 25, ArtilleristArmor::new, ArmorSetConfig.with(
            new ArmorSetConfig.Piece(3)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F)))
                    .addConditional("extraspellattributes", List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F))),

            new ArmorSetConfig.Piece(8)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F))),


            new ArmorSetConfig.Piece(6)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F))),

            new ArmorSetConfig.Piece(3)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.03F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.03F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F))))
, 2).armorSet();

    /**
     * Netherite artillerist: durability 30, loot tier 3, with the same Piece numbers. Every base
     * list multiplies ranged and melee damage by 0.04 and adds a flat 1.0 armor toughness, which
     * the material itself lacks; a full set's base lists therefore give 4 x 1.0 = 4.0 toughness.
     * The conditional lists repeat these modifiers and add the 0.5 defiance bonus.
     */
    public static final Armor.Set artilleristNetherite = create(Armors.material_ArtilleristNetherite, ResourceLocation.fromNamespaceAndPath(Artificers.ID, "artillerist_netherite"), 30, ArtilleristArmor::new, ArmorSetConfig.with(
            new ArmorSetConfig.Piece(3)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F))).
                    addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F))),

            new ArmorSetConfig.Piece(8)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F))),


            new ArmorSetConfig.Piece(6)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F))),

            new ArmorSetConfig.Piece(3)
                    .addAll(
                            List.of(
                                    AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                                    AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F)))
                    .addConditional("extraspellattributes", List.of(
                            AttributeModifier.multiply(rangedDamageAttribute(),0.04F),
                            AttributeModifier.multiply(ResourceLocation.withDefaultNamespace("generic.attack_damage"),0.04F),AttributeModifier.bonus(ResourceLocation.fromNamespaceAndPath("extraspellattributes","defiance"),0.5F),AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor_toughness"),1.0F)))
            )
            , 3).armorSet();

    /**
     * Hands the loaded per-set configs and every created entry to the library's registration.
     * Reading entries here forces Armors' static initialization first, so all three sets are
     * already in the list. Artificers.registerItems calls this with itemConfig's armor_sets map.
     */
    public static void register(Map<String, ArmorSetConfig> configs) {
        Armor.register(configs, entries, Items.KEY);
    }

}

/*
 * Registers the mod's items and weapons: several bundle-style containers, a bomb, a mine and a
 * mortar when the class is first initialized, plus ranged weapons (repeating crossbows,
 * firecannons, flintlocks) and pikes built as spell-engine entries. Static fields call helper
 * builders that append each entry to one of two shared lists, rangedEntries or entries.
 * registerRanged and registerWeapons then add optional ruby and aeternium variants and pass those
 * lists, with the creative tab key KEY, to RangedWeapon.register and Weapon.register.
 * alchemyRefresh hooks data pack sync to rebuild the AlchemyPouch reagent lists from item tags.
 */
package com.midadex.artificers;

import com.midadex.artificers.items.AlchemyPouch;
import com.midadex.artificers.items.BombItem;
import com.midadex.artificers.items.MineItem;
import com.midadex.artificers.items.Mortar;
import com.midadex.artificers.items.Pistol;
import com.midadex.artificers.items.RepeaterCrossbow;
import com.midadex.artificers.items.Rifle;
import com.midadex.artificers.items.SalvagingBundle;
import com.midadex.artificers.items.TinkersBundle;
import com.github.theredbrain.bundleapi.BundleAPI;
import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.AttributeModifierIDs;
import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.item.weapon.SpellSwordItem;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.config.WeaponConfig;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_engine.rpg_series.item.RangedWeapon;
import net.spell_engine.rpg_series.item.Weapon;

public class Items {
    /**
     * Spell ids attached to the spell containers of every firecannon and every flintlock entry,
     * through rifle and pistol respectively.
     */
    public final static ResourceLocation RIFLE_BLAST = ResourceLocation.fromNamespaceAndPath("artificers", "rifle_blast");
    public final static ResourceLocation FULL_METAL_JACKET = ResourceLocation.fromNamespaceAndPath("artificers", "full_metal_jacket");
    /**
     * Builds a heavy-crossbow-type entry under the "artificers" namespace whose factory creates a
     * Rifle with 0 as its last argument, and attaches RIFLE_BLAST. Callers chain loot settings on
     * the returned entry.
     */
    private static RangedWeapon.Entry rifle(String name, Equipment.Tier tier, int durability, Supplier<Ingredient> repair, RangedConfig defaults, int magazineSize){
        RangedWeapon.Entry entry = new RangedWeapon.Entry(
                ResourceLocation.fromNamespaceAndPath("artificers",name),
                tier,
                ((settings, rangedConfig, supplier) -> new Rifle(settings,rangedConfig,supplier,0)),
                (defaults),
                (repair),
                Equipment.WeaponType.HEAVY_CROSSBOW
        )
                .spellContainer(SpellContainers.forRangedWeapon().withSpellId(RIFLE_BLAST));
        // Adding to rangedEntries is what gets the weapon registered later, in registerRanged; an
        // entry built but not added here would never become an item.
        rangedEntries.add(entry);
        return entry;
    }
    /**
     * Same flow as rifle, but it builds a Pistol, uses the rapid-crossbow weapon type and attaches
     * FULL_METAL_JACKET instead.
     */
    private static RangedWeapon.Entry pistol(String name, Equipment.Tier tier, int durability, Supplier<Ingredient> repair, RangedConfig defaults, int magazineSize){
        RangedWeapon.Entry entry = new RangedWeapon.Entry(
                ResourceLocation.fromNamespaceAndPath("artificers",name),
                tier,
                (settings, rangedConfig, supplier) -> new Pistol(settings,rangedConfig, supplier, 0),
                (defaults),
                (repair),
                Equipment.WeaponType.RAPID_CROSSBOW
        )
                .spellContainer(SpellContainers.forRangedWeapon().withSpellId(FULL_METAL_JACKET));
        rangedEntries.add(entry);
        return entry;
    }

    /**
     * Sets the damage and pull-time modifiers built from config on the given properties and
     * returns that same builder so calls can be chained.
     */
    public static Item.Properties addDefaultAttributes(Item.Properties settings, RangedConfig config) {
        return settings.attributes(createAttributeModifiers(settings,config));
    }
    private static ItemAttributeModifiers createAttributeModifiers(Item.Properties settings, RangedConfig config) {


        // ADD_VALUE adds config.damage() flat to the ranged damage attribute; for example, a
        // config damage of 7 adds 7 while the item is held. EquipmentSlotGroup.HAND applies both
        // modifiers in either hand.
        AttributeModifier DAMAGE = new AttributeModifier(AttributeModifierIDs.WEAPON_DAMAGE_ID, config.damage(), AttributeModifier.Operation.ADD_VALUE);
        AttributeModifier PULL_TIME = new AttributeModifier(AttributeModifierIDs.WEAPON_PULL_TIME_ID, config.pull_time_bonus(), AttributeModifier.Operation.ADD_VALUE);
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder()
                .add(EntityAttributes_RangedWeapon.DAMAGE.entry, DAMAGE, EquipmentSlotGroup.HAND)
                .add(EntityAttributes_RangedWeapon.PULL_TIME.entry, PULL_TIME, EquipmentSlotGroup.HAND);

        return builder.build();
    }
    /**
     * Builds an item from properties, a ranged config, a repair ingredient supplier and a magazine
     * size.
     */
    public interface RangedFactory {
        public net.minecraft.world.item.Item create(net.minecraft.world.item.Item.Properties settings, RangedConfig config, Supplier<Ingredient> repair, int magazineSize);
    }
    /**
     * Stores the inputs needed to build one ranged item and keeps the built item once create has
     * run. weaponType and loot are fluent setters that return this for chaining.
     */
    public static final class RangedEntry {
        private final ResourceLocation id;
        private final Items.RangedFactory factory;
        private final RangedConfig defaults;
        private final Supplier<Ingredient> repairIngredientSupplier;
        private final int durability;
        public net.minecraft.world.item.Item item;
        public final int magazineSize;

        public RangedEntry(
                ResourceLocation id,
                Items.RangedFactory factory,
                RangedConfig defaults,
                Supplier<Ingredient> repairIngredientSupplier,
                int durability,
                int magazineSize
        ) {
            this.id = id;
            this.factory = factory;
            this.defaults = defaults;
            this.repairIngredientSupplier = repairIngredientSupplier;
            this.durability = durability;
            this.magazineSize = magazineSize;
        }

        public int magazineSize(){
            return this.magazineSize;
        }

        /**
         * Stays EMPTY unless loot() is called.
         */
        public Equipment.LootProperties lootProperties =  Equipment.LootProperties.EMPTY;
        public Equipment.WeaponType weaponType;
        public ResourceLocation id() {
            return this.id;
        }

        public Items.RangedFactory factory() {
            return this.factory;
        }

        public RangedConfig defaults() {
            return this.defaults;
        }

        public Supplier<Ingredient> repairIngredientSupplier() {
            return this.repairIngredientSupplier;
        }

        public int durability() {
            return this.durability;
        }
        /**
         * Applies durability to the passed properties before calling the factory, then caches the
         * result. Until this runs, item() returns null.
         */
        public net.minecraft.world.item.Item create(net.minecraft.world.item.Item.Properties settings) {
            item = this.factory.create(settings.durability(durability), this.defaults, this.repairIngredientSupplier, this.magazineSize);
            return item;
        }
        public net.minecraft.world.item.Item item() {
            return item;
        }
        public RangedEntry weaponType(Equipment.WeaponType weaponType) {
            this.weaponType = weaponType;
            return this;
        }
        public RangedEntry loot(Equipment.LootProperties lootProperties) {
            this.lootProperties = lootProperties;
            return this;
        }

    }

    /**
     * Must stay declared above the static weapon fields below, because Java initializes static
     * fields in source order; if it moved below them, crossbow, rifle and pistol would call add on
     * a null list during class initialization.
     */
    public static final ArrayList<RangedWeapon.Entry> rangedEntries = new ArrayList<>();
    /**
     * Unlike rifle and pistol, the factory captures magazineSize and passes it to
     * RepeaterCrossbow; for example, repeating_crossbow gets 3, the netherite version 5 and the
     * ruby version 7. No spell container is attached.
     */
    private static RangedWeapon.Entry crossbow(String name, Equipment.Tier tier, int durability, Supplier<Ingredient> repair, RangedConfig defaults, int magazineSize){
        RangedWeapon.Entry entry = new RangedWeapon.Entry(
                ResourceLocation.fromNamespaceAndPath("artificers",name),
                tier,
                ((settings, rangedConfig, supplier) -> new RepeaterCrossbow(settings,rangedConfig,supplier,magazineSize)),
                (defaults),
                (repair),
                Equipment.WeaponType.RAPID_CROSSBOW
        );
        rangedEntries.add(entry);
        return entry;
    }
    /**
     * Registered while the class initializes. The TinkersBundle is tied to the artificers:ammo
     * item tag, stacks to 1 and uses a content size multiplier of 1.
     */
    public static Item BUNDLE_PLENTY_ARROWS = registerItem("bundle_of_plentiful_arrows",new TinkersBundle(TagKey.create(
            BuiltInRegistries.ITEM.key(),
            ResourceLocation.fromNamespaceAndPath("artificers","ammo")),
            new Item.Properties().stacksTo(1).component(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT,
                    CustomBundleContentsComponent.builder().size_multiplier(1).build())
    ));
    public static Item BUNDLE_PLENTY_RUNES = registerItem("bundle_of_plentiful_runes",new TinkersBundle(TagKey.create(
            BuiltInRegistries.ITEM.key(),
            ResourceLocation.fromNamespaceAndPath("runes","runes")),
            new Item.Properties().stacksTo(1).component(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT,
                    CustomBundleContentsComponent.builder().size_multiplier(1).build())
    ));

    /**
     * Uses the same runes:runes tag as the rune bundle, but with a size multiplier of 4, so it
     * holds four times the base bundle capacity.
     */
    public static Item ALCHEMISTS_POUCH = registerItem("alchemy_pouch",new AlchemyPouch(TagKey.create(
            BuiltInRegistries.ITEM.key(),
            ResourceLocation.fromNamespaceAndPath("runes","runes")),
            new Item.Properties().stacksTo(1).component(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT,
                    CustomBundleContentsComponent.builder().size_multiplier(4).build())
    ));
    /**
     * Unlike the other bundles, it takes no item tag.
     */
    public static Item SCRAPPING_BUNDLE = registerItem("bundle_of_salvaging",new SalvagingBundle(
            new Item.Properties().stacksTo(1).component(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT,
                    CustomBundleContentsComponent.builder().size_multiplier(1).build())
    ));
    public static Item BOMB = registerItem("bomb", new BombItem(new Item.Properties()));
    public static Item MINE = registerItem("mine", new MineItem(new Item.Properties()));
    public static Item MORTAR = registerItem("mortar", new Mortar(new Item.Properties()));
    /**
     * Tiers 0 and 1 use fixed values; tiers 2 and 3 read the vanilla diamond and netherite tool
     * durabilities.
     */
    private static final int durabilityTier0 = 384;
    private static final int durabilityTier1 = 465;
    private static final int durabilityTier2 = Tiers.DIAMOND.getUses();
    private static final int durabilityTier3 = Tiers.NETHERITE.getUses();
    private static final float pullTime_shortBow = -0.19999999f;
    private static final float pullTime_longBow = 1;
    private static final float pullTime_flintlock = 0;
    private static final float pullTime_rapidCrossbow = 0;
    /**
     * Evaluates to 0.75; pullTime_repeatingCrossbow below evaluates to 3.
     */
    private static final float pullTime_heavyCrossbow = 1.5f - 0.75f;
    private static final float pullTime_repeatingCrossbow = 4f - 1;
    /**
     * Its built item is also the creative tab icon, so this entry must stay in rangedEntries for
     * the icon to have an item.
     */
    public static RangedWeapon.Entry repeating_crossbow = crossbow("repeating_crossbow", Equipment.Tier.TIER_2, durabilityTier2, () -> Ingredient.of(net.minecraft.world.item.Items.DIAMOND),
            new RangedConfig(6,3,1),3).loot(2,"repeating");
    public static RangedWeapon.Entry netherite_repeating_crossbow = crossbow("netherite_repeating_crossbow", Equipment.Tier.TIER_3, durabilityTier3, () -> Ingredient.of(net.minecraft.world.item.Items.NETHERITE_INGOT),
            new RangedConfig(6,3,1),5).loot(3,"repeating");
    public static RangedWeapon.Entry diamond_rifle = rifle("firecannon", Equipment.Tier.TIER_2, durabilityTier2, () -> Ingredient.of(net.minecraft.world.item.Items.DIAMOND),
            new RangedConfig(10.5f,1f,1),1).loot(2,"rifle");
    public static RangedWeapon.Entry netherite_rifle = rifle("netherite_firecannon", Equipment.Tier.TIER_3, durabilityTier3, () -> Ingredient.of(net.minecraft.world.item.Items.NETHERITE_INGOT),
            new RangedConfig(13,1f,1),1).loot(3,"rifle");
    /**
     * Stays null unless registerRanged assigns it, which happens only when Better Nether is loaded
     * or the config flag to ignore required mods is set. The same holds for ruby_pistol.
     */
    public static RangedWeapon.Entry ruby_rifle = null;
    public static RangedWeapon.Entry pistol = pistol("flintlock", Equipment.Tier.TIER_1, durabilityTier2, () -> Ingredient.of(net.minecraft.world.item.Items.IRON_INGOT, net.minecraft.world.item.Items.FLINT),
            new RangedConfig(7,0,1),1).loot(1,"pistol");
    public static RangedWeapon.Entry netherite_pistol = pistol("netherite_flintlock", Equipment.Tier.TIER_3, durabilityTier3, () -> Ingredient.of(net.minecraft.world.item.Items.NETHERITE_INGOT),
            new RangedConfig(11,0,1),1).loot(3,"pistol");
    public static RangedWeapon.Entry diamond_pistol = pistol("diamond_flintlock", Equipment.Tier.TIER_2, durabilityTier3, () -> Ingredient.of(net.minecraft.world.item.Items.DIAMOND),
            new RangedConfig(9,0,1),1).loot(2,"pistol");
    public static  RangedWeapon.Entry ruby_pistol = null;

    /**
     * Registers under the "artificers" namespace and returns the same item, so the static fields
     * hold the registered instance.
     */
    private static net.minecraft.world.item.Item registerItem(String name, net.minecraft.world.item.Item item){
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("artificers",name), item);
    }

    /**
     * Adds one listener to the tab's entry event for each call, so calling it twice for the same
     * item would add that item to the tab twice.
     */
    private static void addItemToGroup(Item item){
        ItemGroupEvents.modifyEntriesEvent(KEY).register((content) -> {

            content.accept(item);

        });
    }
    /**
     * Null until registerRanged builds and registers the tab.
     */
    public static CreativeModeTab ARTIFICERS;
    /**
     * Shared by registerRanged and registerWeapons, so ranged weapons, pikes and the other items
     * all land in the same tab.
     */
    public static ResourceKey<CreativeModeTab> KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), ResourceLocation.fromNamespaceAndPath("artificers","generic"));
    private static final String BETTER_NETHER = "betternether";
    /**
     * Defaults the fallback to a diamond.
     */
    private static Supplier<Ingredient> ingredient(String idString) {
        return ingredient(idString, net.minecraft.world.item.Items.DIAMOND);
    }
    /**
     * The id is parsed right away, so a malformed string throws here, but the registry is only
     * read when the supplier is called. An unknown id resolves to AIR in the item registry, which
     * switches to the fallback; for example, "betternether:nether_ruby" without that mod yields
     * the fallback item.
     */
    private static Supplier<Ingredient> ingredient(String idString, net.minecraft.world.item.Item fallback) {
        ResourceLocation id = ResourceLocation.parse(idString);
        return () -> {
            net.minecraft.world.item.Item item = BuiltInRegistries.ITEM.get(id);
            net.minecraft.world.item.Item ingredient = item == net.minecraft.world.item.Items.AIR ? fallback : item;
            return Ingredient.of(ingredient);
        };
    }
    // Looks the item up by id only when its mod is present, otherwise uses the fallback
    private static Supplier<Ingredient> ingredient(String idString, boolean requirement, net.minecraft.world.item.Item fallback) {
        // When requirement is false the registry is never read, so the fallback is used even if an
        // item with that id exists.
        ResourceLocation id = ResourceLocation.parse(idString);
        if(!requirement) {
            return () -> {
                return Ingredient.of(fallback);
            };
        }
        return () -> {
            net.minecraft.world.item.Item item = BuiltInRegistries.ITEM.get(id);
            net.minecraft.world.item.Item ingredient = item == net.minecraft.world.item.Items.AIR ? fallback : item;
            return Ingredient.of(ingredient);
        };
    }
    /**
     * Must run after class initialization, so that the static pikes are already in entries. The
     * optional pikes are added when their mod is loaded, or when the config flag forces them; in
     * that forced case their repair item falls back to a netherite ingot.
     */
    public static void registerWeapons(Map<String,WeaponConfig> config){

        if (Artificers.tweaksConfig.value.ignore_items_required_mods || FabricLoader.getInstance().isModLoaded(BETTER_NETHER)) {
            Supplier<Ingredient> repair = Items.ingredient("betternether:nether_ruby", FabricLoader.getInstance().isModLoaded(BETTER_NETHER), net.minecraft.world.item.Items.NETHERITE_INGOT);
            // The three-argument pike also adds the melee spell container and the thrust spell;
            // loot tier 5 is above netherite_pike's 3.
            pike("ruby_pike",
                    Weapon.CustomMaterial.matching(
                            Tiers.NETHERITE, repair),
                    10.4f
            ).loot(Equipment.LootProperties.of(5));
        }
        if (Artificers.tweaksConfig.value.ignore_items_required_mods || FabricLoader.getInstance().isModLoaded("betterend")) {
            Supplier<Ingredient> repair = Items.ingredient("betterend:aeternium_ingot", FabricLoader.getInstance().isModLoaded("betterend"), net.minecraft.world.item.Items.NETHERITE_INGOT);
            Items.pike("aeternium_pike",
                    Weapon.CustomMaterial.matching(
                            Tiers.NETHERITE, repair),
                    10.4f
            ).loot(Equipment.LootProperties.of(5));
        }

            // Registers every pike collected in entries, both the static ones and the optional
            // ones added above, in KEY's tab.
            Weapon.register(config,entries,KEY);
    }

    /**
     * The ruby variants are appended to rangedEntries before RangedWeapon.register runs, so they
     * are registered with the rest. The tab is built and registered before the weapons, and the
     * non-weapon items are added to it last through listeners.
     */
    public static void registerRanged(Map<String, RangedConfig> config){
        if (Artificers.tweaksConfig.value.ignore_items_required_mods || FabricLoader.getInstance().isModLoaded(BETTER_NETHER)) {
            Supplier<Ingredient> repair = Items.ingredient("betternether:nether_ruby", FabricLoader.getInstance().isModLoaded(BETTER_NETHER), net.minecraft.world.item.Items.NETHERITE_INGOT);
            // It is not stored in a field; it is reachable only through rangedEntries.
            crossbow("ruby_repeating_crossbow", Equipment.Tier.TIER_4, durabilityTier3, repair,
                    new RangedConfig(6, 3, 1), 7).loot(4,"repeating");
            ruby_rifle = rifle("ruby_firecannon", Equipment.Tier.TIER_4, durabilityTier3, repair,
                    new RangedConfig(14.5f, 1f, 1), 1).loot(4,"rifle");
            ruby_pistol = pistol("ruby_flintlock", Equipment.Tier.TIER_4, durabilityTier3, repair,
                    new RangedConfig(13, 0, 1), 1).loot(4,"pistol");
        }

        // The icon supplier runs lazily, so repeating_crossbow.item() is read when the tab is
        // displayed rather than at this point, after registration has had a chance to build the
        // item.
        ARTIFICERS = FabricItemGroup.builder()
                .icon(() -> new ItemStack(repeating_crossbow.item()))
                .title(Component.translatable("itemGroup.artificers.general"))
                .build();


        // The tab must be registered under KEY before RangedWeapon.register and addItemToGroup
        // target that key.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, KEY, ARTIFICERS);

        // Registers each entry and adds it to the tab.
        RangedWeapon.register(config, rangedEntries, KEY);

        // These items were already registered during class initialization; these calls only place
        // them in the tab.
        addItemToGroup(BUNDLE_PLENTY_ARROWS);
        addItemToGroup(BUNDLE_PLENTY_RUNES);
        addItemToGroup(ALCHEMISTS_POUCH);
        addItemToGroup(SCRAPPING_BUNDLE);
        addItemToGroup(BOMB);
        addItemToGroup(MINE);
        addItemToGroup(MORTAR);

    }
    /**
     * Declared above the static pike fields for the same source-order reason as rangedEntries.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();

    /**
     * Adds the entry only when Weapon.Entry reports its required mod as installed, but always
     * returns it so that callers can still chain spellContainer and loot.
     */
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material,
                                            Weapon.Factory item,
                                            WeaponConfig defaults,
                                            Equipment.WeaponType type) {
        Weapon.Entry entry = new Weapon.Entry("artificers", name, material, item, defaults, type);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }
    /**
     * Same logic as entry: the list add depends on isRequiredModInstalled, and the entry is
     * returned either way.
     */
    private static Weapon.Entry rifleEntry(String requiredMod, String name, Weapon.CustomMaterial material,
                                                              Weapon.Factory item,
                                                              WeaponConfig defaults,
                                                              Equipment.WeaponType type) {
        Weapon.Entry entry = new Weapon.Entry("artificers", name, material, item, defaults, type);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }
    /**
     * Builds a SpellSwordItem spear with the given damage and -3.2 as the second WeaponConfig
     * value.
     */
    private static Weapon.Entry pike(String requiredMod, String name, Weapon.CustomMaterial material, float damage){
        return
                entry(requiredMod, name,material, SpellSwordItem::new,
                        new WeaponConfig(damage,  -3.2f), Equipment.WeaponType.SPEAR);


    }

    /**
     * Passes null as requiredMod, then attaches a melee spell container with rpg_series:thrust, so
     * every pike has the thrust spell.
     */
    private static Weapon.Entry pike(String name, Weapon.CustomMaterial material, float damage){
            return
                    pike(null, name,material,damage)
                            .spellContainer(SpellContainers.forMeleeWeapon())
                            .withAdditionalSpell("rpg_series:thrust");
    }

    /**
     * Loot tier 0 is the lowest used here; the iron, diamond and netherite pikes step up through
     * 1, 2 and 3.
     */
    public final static Weapon.Entry stone_pike = pike(
            "stone_pike",
            Weapon.CustomMaterial.matching(
                    Tiers.STONE,
                    () -> Ingredient.of(net.minecraft.world.item.Items.COBBLESTONE)
            ),
            5.5f
    ).loot(Equipment.LootProperties.of(0));

    public final static Weapon.Entry iron_pike = pike(
            "iron_pike",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON,
                    () -> Ingredient.of(net.minecraft.world.item.Items.IRON_INGOT)
            ),
            6.7f
    ).loot(Equipment.LootProperties.of(1));

    /**
     * No loot call is chained, so this pike keeps whatever loot properties the entry has by
     * default.
     */
    public final static Weapon.Entry golden_pike = pike(
            "golden_pike",
            Weapon.CustomMaterial.matching(
                    Tiers.GOLD,
                    () -> Ingredient.of(net.minecraft.world.item.Items.GOLD_INGOT)
            ),
            4.2f
    );

    public final static Weapon.Entry diamond_pike = pike(
            "diamond_pike",
            Weapon.CustomMaterial.matching(
                    Tiers.DIAMOND,
                    () -> Ingredient.of(net.minecraft.world.item.Items.DIAMOND)
            ),
            7.4f
    ).loot(Equipment.LootProperties.of(2));

    public final static Weapon.Entry netherite_pike = pike(
            "netherite_pike",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE,
                    () -> Ingredient.of(net.minecraft.world.item.Items.NETHERITE_INGOT)
            ),
            9.2f
    ).loot(Equipment.LootProperties.of(3));
    /**
     * Registers a listener for data pack sync, which runs again after each reload, so the lists
     * follow the current tag contents. Each assignment streams the whole item registry once and
     * keeps the items whose default stack carries the tag, for eight full scans per sync.
     */
    public static void alchemyRefresh(){
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((server, joinedClients) -> {

            // Each *_large list is filled from the matching rune_crafting reagent *_medium tag,
            // while each *_small list uses the *_small tag.
            AlchemyPouch.arcane_small = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/arcane_small")))).toList();
            AlchemyPouch.arcane_large = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/arcane_medium")))).toList();
            AlchemyPouch.fire_small = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/fire_small")))).toList();
            AlchemyPouch.fire_large = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/fire_medium")))).toList();
            AlchemyPouch.frost_small = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/frost_small")))).toList();
            AlchemyPouch.frost_large = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/frost_medium")))).toList();
            AlchemyPouch.healing_small = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/healing_small")))).toList();
            AlchemyPouch.healing_large = BuiltInRegistries.ITEM.stream().filter(i -> i.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes", "rune_crafting/reagent/healing_medium")))).toList();

        });
    }

}

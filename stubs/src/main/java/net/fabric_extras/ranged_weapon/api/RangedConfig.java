// Stand-in for the Ranged Weapon API's weapon config.
package net.fabric_extras.ranged_weapon.api;

public record RangedConfig(float damage, float pull_time_bonus, float velocity) {
}

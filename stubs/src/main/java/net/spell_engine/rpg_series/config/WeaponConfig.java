// Stand-in for rpg_series' melee weapon config.
package net.spell_engine.rpg_series.config;

public class WeaponConfig {
    public float attack_damage;
    public float attack_speed;

    public WeaponConfig(float attackDamage, float attackSpeed) { this.attack_damage = attackDamage; this.attack_speed = attackSpeed; }
}

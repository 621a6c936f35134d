// Stand-in for NeoForge's EventBusSubscriber: a class of static listeners, registered on the listed sides and on the bus it names.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
    Bus bus() default Bus.GAME;

    enum Bus { GAME, MOD }
}

// Stand-in for the Bundle API's component registration.
package com.github.theredbrain.bundleapi;

import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;

import net.minecraft.core.component.DataComponentType;

public class BundleAPI {
    public static final DataComponentType<CustomBundleContentsComponent> CUSTOM_BUNDLE_CONTENTS_COMPONENT = new DataComponentType<>("bundleapi:custom_bundle_contents");
}

// Stand-in for GeckoLib's AnimatableManager (stubs/, see README).
package com.geckolib.animatable.manager;

public class AnimatableManager {
    public static class ControllerRegistrar {
    }
}

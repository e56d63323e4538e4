// Stand-in for GeckoLib's AnimatableInstanceCache (stubs/, see README).
package com.geckolib.animatable.instance;

public class AnimatableInstanceCache {
    private final Object animatable;

    public AnimatableInstanceCache(Object animatable) {
        this.animatable = animatable;
    }

    public Object getAnimatable() {
        return animatable;
    }
}

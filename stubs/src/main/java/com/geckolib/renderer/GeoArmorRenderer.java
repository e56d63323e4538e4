// Stand-in for GeckoLib's GeoArmorRenderer (stubs/, see README): draws nothing.
package com.geckolib.renderer;

public class GeoArmorRenderer<T, R> {
    private final T animatable;

    public GeoArmorRenderer(T animatable) {
        this.animatable = animatable;
    }

    public T getAnimatable() {
        return animatable;
    }
}

package app.transition;

import app.meta.ClassMetadata;

@ClassMetadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class AnimationSwitchMap {
    public static final int[] $SwitchMap$app$transition$AdapterAnimation$Type = new int[AdapterAnimation.Type.values().length];

    static {
        $SwitchMap$app$transition$AdapterAnimation$Type[AdapterAnimation.Type.AlphaIn.ordinal()] = 1;
        $SwitchMap$app$transition$AdapterAnimation$Type[AdapterAnimation.Type.ScaleIn.ordinal()] = 2;
        $SwitchMap$app$transition$AdapterAnimation$Type[AdapterAnimation.Type.SlideInBottom.ordinal()] = 3;
        $SwitchMap$app$transition$AdapterAnimation$Type[AdapterAnimation.Type.SlideInLeft.ordinal()] = 4;
        $SwitchMap$app$transition$AdapterAnimation$Type[AdapterAnimation.Type.SlideInRight.ordinal()] = 5;
    }
}

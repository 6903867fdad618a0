/*
 * Builds a table that turns each BaseQuickAdapter.AnimationType constant, by its ordinal, into a
 * small case number for a switch.
 */
package app.transition;

import app.meta.ClassMetadata;

import com.chad.library.adapter.base.BaseQuickAdapter;

@ClassMetadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class AnimationSwitchMap {
    // The array is sized to every enum constant; the five listed types map to 1 through 5, and all
    // other types stay 0, a value none of the five cases use.
    public static final int[] $SwitchMap$app$transition$AdapterAnimation$Type = new int[BaseQuickAdapter.AnimationType.values().length];

    static {
        $SwitchMap$app$transition$AdapterAnimation$Type[BaseQuickAdapter.AnimationType.AlphaIn.ordinal()] = 1;
        $SwitchMap$app$transition$AdapterAnimation$Type[BaseQuickAdapter.AnimationType.ScaleIn.ordinal()] = 2;
        $SwitchMap$app$transition$AdapterAnimation$Type[BaseQuickAdapter.AnimationType.SlideInBottom.ordinal()] = 3;
        $SwitchMap$app$transition$AdapterAnimation$Type[BaseQuickAdapter.AnimationType.SlideInLeft.ordinal()] = 4;
        $SwitchMap$app$transition$AdapterAnimation$Type[BaseQuickAdapter.AnimationType.SlideInRight.ordinal()] = 5;
    }
}

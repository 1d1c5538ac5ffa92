package app.core;

/**
 * Every array lists its ids in ascending order. Keep new ids sorted, because styled-attribute
 * lookups expect sorted id lists.
 */
public final class StyleableAttrs {
    public static final int[] cropImageViewAttrs = {2130772219};
    public static final int[] customButtonAttrs = {16842766, 16843666, 16843667, 2130772263, 2130772264, 2130772269, 2130772270};
    public static final int[] customEditTextAttrs = {16842766, 16843666, 16843667, 2130772885};
    public static final int[] homeContentButtonAttrs = {2130772368, 2130772369, 2130772370};
    public static final int[] settingsContainerLayoutAttrs = {2130772684, 2130772685};
    public static final int[] settingsItemViewAttrs = {2130772715, 2130772716, 2130772717, 2130772718, 2130772719, 2130772720, 2130772721};
    public static final int[] swipeableViewPagerAttrs = {2130772762};
}

package app.core;

/**
 * Every array lists its ids in ascending order. Keep new ids sorted, because styled-attribute
 * lookups expect sorted id lists.
 */
public final class StyleableAttrs {
    public static final int[] badgeAttrs = {2130772219};
    public static final int[] cardViewAttrs = {16842766, 16843666, 16843667, 2130772263, 2130772264, 2130772269, 2130772270};
    public static final int[] chipAttrs = {16842766, 16843666, 16843667, 2130772885};
    public static final int[] dialogAttrs = {2130772368, 2130772369, 2130772370};
    public static final int[] expandAttrs = {2130772684, 2130772685};
    public static final int[] fabAttrs = {2130772715, 2130772716, 2130772717, 2130772718, 2130772719, 2130772720, 2130772721};
    public static final int[] gradientAttrs = {2130772762};
}

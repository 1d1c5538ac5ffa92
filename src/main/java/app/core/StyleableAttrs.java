package app.core;

/**
 * Every array lists its ids in ascending order. Keep new ids sorted, because styled-attribute
 * lookups expect sorted id lists.
 */
public final class StyleableAttrs {
    public static final int[] badgeAttrs = {2130903291};
    public static final int[] cardViewAttrs = {16842766, 16843666, 16843667, 2130903335, 2130903336, 2130903341, 2130903342};
    public static final int[] chipAttrs = {16842766, 16843666, 16843667, 2130903957};
    public static final int[] dialogAttrs = {2130903440, 2130903441, 2130903442};
    public static final int[] expandAttrs = {2130903756, 2130903757};
    public static final int[] fabAttrs = {2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793};
    public static final int[] gradientAttrs = {2130903834};
}

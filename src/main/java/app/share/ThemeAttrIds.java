/*
 * Holds fixed groups of int constants as public static arrays, each group kept in ascending order.
 */
package app.share;

public abstract class ThemeAttrIds {
    /**
     * A value is reached by its position in an array, so inserting, removing or reordering entries
     * changes what each index yields.
     */
    public static final int[] firstAttrs = {2130968985, 2130968986, 2130968987};
    public static final int[] secondAttrs = {2130968980, 2130968981, 2130968982, 2130968983, 2130968984};
    public static final int[] thirdAttrs = {2130969152, 2130969153, 2130969159, 2130969165, 2130969292, 2130969392};
    public static final int[] fourthAttrs = {2130969190, 2130969191};
    public static final int[] fifthAttrs = {2130969217, 2130969218, 2130969219, 2130969220, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232};
    public static final int[] sixthAttrs = {2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227};
    public static final int[] seventhAttrs = {2130969433};
    public static final int[] eighthAttrs = {2130969434, 2130969435, 2130969436};
    public static final int[] ninthAttrs = {2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
            2130969718};
    public static final int[] tenthAttrs = {2130969265, 2130969386, 2130969826};
}

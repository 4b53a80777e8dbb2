/*
 * Holds five fixed arrays of integer attribute IDs, filled once in the static initializer when the
 * class first loads. Being abstract with only static members, it is used through its fields and
 * never instantiated directly.
 */
package attributes;

public abstract class AttrIds
{
    public static final int[] attrIdsA;
    public static final int[] attrIdsB;
    public static final int[] attrIdsC;
    public static final int[] attrIdsD;
    public static final int[] attrIdsE;
    
    static {
        // Each array lists its IDs in ascending order, and attrIdsA and attrIdsE share the same
        // first value.
        attrIdsA = new int[] { 16843173, 16843551, 16844359, 2130968629, 2130969193 };
        attrIdsB = new int[] { 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096 };
        attrIdsC = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969826 };
        attrIdsD = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        attrIdsE = new int[] { 16843173, 16844052 };
    }
}

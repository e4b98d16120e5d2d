/*
 * Exposes one static array of twelve int ids; each id's position in the array fixes its index.
 */
package unnamed;

public abstract class ThemeAttributes {
    // Styleable attribute resource ids
    public static final int[] attributeIds = new int[]{16842948, 16842987, 16842993, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903804, 2130904180, 2130904263, 2130904285};
}

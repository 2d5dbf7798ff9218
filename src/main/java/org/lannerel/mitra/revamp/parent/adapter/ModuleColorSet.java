/*
 * Holds three colour values for one tile. They are set once in the constructor and only read
 * through the getters afterwards. There is no lookup, range check or validation here, so callers
 * receive the ints exactly as they were given.
 */
package org.lannerel.mitra.revamp.parent.adapter;

/**
 * The colours of one dashboard category or role tile. The module and tile colours are set as
 * backgrounds (through ContextCompat.getDrawable), the text colour through getColor.
 */
public class ModuleColorSet {
    private final int moduleColor;
    private final int tileColor;
    private final int textColor;

    public ModuleColorSet(int moduleColor, int tileColor, int textColor) {
        this.moduleColor = moduleColor;
        this.tileColor = tileColor;
        this.textColor = textColor;
    }

    public int getModuleColor() {
        return moduleColor;
    }

    public int getTileColor() {
        return tileColor;
    }

    public int getTextColor() {
        return textColor;
    }
}

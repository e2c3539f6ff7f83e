/*
 * Holds int arrays of attribute values and a set of small int constants. The arrays are built once
 * in the static initializer, while the ENUM_ values are compile-time constants. The constants form
 * separate groups that count up from 0 or 1. Several share a value, such as ENUM_A and ENUM_D both
 * being 2, so they cannot be told apart by value alone.
 */
package app.camera.styles;

public abstract class StyleableIds {
    public static final int[] ATTRS_COMPONENT;
    public static final int[] ATTRS_BUTTON_BAR;
    public static final int[] ATTRS_TOGGLE;
    public static final int[] ATTRS_BAR;
    public static final int[] ATTRS_FRAME;
    public static final int ENUM_A = 2;
    public static final int ENUM_B = 0;
    public static final int ENUM_C = 1;
    public static final int ENUM_D = 2;
    public static final int ENUM_E = 3;
    public static final int ENUM_F = 4;
    public static final int ENUM_G = 5;
    public static final int ENUM_H = 6;
    public static final int ENUM_I = 7;
    public static final int ENUM_J = 8;
    public static final int ENUM_K = 9;
    public static final int ENUM_L = 10;
    public static final int ENUM_N = 0;
    public static final int ENUM_O = 1;
    public static final int ENUM_P = 2;
    public static final int ENUM_Q = 3;
    public static final int ENUM_S = 1;
    public static final int ENUM_T = 2;
    public static final int ENUM_U = 3;
    public static final int ENUM_W = 0;
    public static final int ENUM_Y = 0;
    public static final int ENUM_Z = 1;

    static {
        // The final array fields are assigned only here, during class initialization, so they are
        // never null once the class has loaded.
        ATTRS_COMPONENT = new int[]{16842960, 2130969049, 2130969117, 2130969131, 2130969369, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969807};
        ATTRS_BUTTON_BAR = new int[]{16842755, 16843245, 2130968642, 2130969658};
        ATTRS_TOGGLE = new int[]{16844014, 2130968578, 2130969584, 2130970204};
        ATTRS_BAR = new int[]{2130969928};
        ATTRS_FRAME = new int[]{16842753, 16842960, 2130969813};
    }
}

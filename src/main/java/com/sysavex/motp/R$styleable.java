/*
 * Holds the attribute table for the CircularSeekBar styleable: an int array of attribute ids plus
 * one index field per attribute. Each index field gives a position in that array. The index fields
 * are ordered by attribute name, and the array entries are ordered by value, so the two orders
 * agree. Every field is a mutable public static, so changing either the array or an index breaks
 * that agreement.
 */
package com.sysavex.motp;

public final class R$styleable {
    /**
     * The array has 27 entries, matching the index fields 0 to 26. Index 0 selects 2130903164, and
     * index 26 selects 2130903611.
     */
    public static int[] CircularSeekBar = {2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169,
            2130903220, 2130903225, 2130903226, 2130903241, 2130903405, 2130903408, 2130903411, 2130903417, 2130903423,
            2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903452,
            2130903455, 2130903493, 2130903611};
    /**
     * For example, index 12 (CircularSeekBar_max) counts 6 entries in the first row, then 7 in the
     * second, and lands on 2130903411.
     */
    public static int CircularSeekBar_circle_color = 0;
    public static int CircularSeekBar_circle_fill = 1;
    public static int CircularSeekBar_circle_progress_color = 2;
    public static int CircularSeekBar_circle_stroke_width = 3;
    public static int CircularSeekBar_circle_x_radius = 4;
    public static int CircularSeekBar_circle_y_radius = 5;
    public static int CircularSeekBar_custom_circle_style = 6;
    public static int CircularSeekBar_disable_pointer = 7;
    public static int CircularSeekBar_disable_progress_glow = 8;
    public static int CircularSeekBar_end_angle = 9;
    public static int CircularSeekBar_lock_enabled = 10;
    public static int CircularSeekBar_maintain_equal_circle = 11;
    public static int CircularSeekBar_max = 12;
    public static int CircularSeekBar_move_outside_circle = 13;
    public static int CircularSeekBar_negative_enabled = 14;
    public static int CircularSeekBar_pointer_alpha_ontouch = 15;
    public static int CircularSeekBar_pointer_angle = 16;
    public static int CircularSeekBar_pointer_color = 17;
    public static int CircularSeekBar_pointer_halo_border_width = 18;
    public static int CircularSeekBar_pointer_halo_color = 19;
    public static int CircularSeekBar_pointer_halo_color_ontouch = 20;
    public static int CircularSeekBar_pointer_halo_width = 21;
    public static int CircularSeekBar_pointer_stroke_width = 22;
    /**
     * Index 23 selects 2130903452, the first entry of the last row's predecessor, 23 positions in.
     */
    public static int CircularSeekBar_progress = 23;
    public static int CircularSeekBar_progress_stroke_width = 24;
    public static int CircularSeekBar_start_angle = 25;
    /**
     * The last index, 26, matches the array length minus one, so any attribute added to the array
     * needs a matching index field.
     */
    public static int CircularSeekBar_use_custom_radii = 26;

    private R$styleable() {
    }
}

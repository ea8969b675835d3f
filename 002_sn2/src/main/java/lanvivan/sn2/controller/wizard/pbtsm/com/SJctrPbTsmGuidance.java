/*
 * Holds two-element key pairs, each a group name followed by an item name, and turns such a pair
 * into a guidance string through the shared utility's getGuidance lookup.
 */
package lanvivan.sn2.controller.wizard.pbtsm.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrPbTsmGuidance {

    private static final int GUID_KEY_LENGTH = 2;

    /**
     * Passes key[0] and key[1] as the two lookup arguments; every constant below is already in
     * that order.
     */
    public static String getPbTsmGuidanceStr(SJctrComUtility util, String[] key) {
        String guidance = "";
        // Any array whose length is not exactly two yields the empty string without calling the
        // utility.
        if (key.length == GUID_KEY_LENGTH) {
            guidance = util.getGuidance(key[0], key[1]);
        }
        return guidance;
    }

    public static final String[] SLASH = { "COMMON", "SLASH" };

    public static final String[] BRACKET_L_LEFT = { "COMMON", "BRACKET_L_LEFT" };
    public static final String[] BRACKET_L_RIGHT = { "COMMON", "BRACKET_L_RIGHT" };

    public static final String[] BRACKET_LEFT = { "COMMON", "BRACKET_LEFT" };
    public static final String[] BRACKET_RIGHT = { "COMMON", "BRACKET_RIGHT" };

    public static final String[] PERCENT = { "COMMON", "PERCENT" };
    public static final String[] DELTA = { "COMMON", "DELTA" };

    public static final String[] GB = { "COMMON", "GB" };
    public static final String[] PL = { "COMMON", "PL" };

    public static final String[] POLICY = { "COMMON", "POLICY" };
    public static final String[] VOLUME = { "COMMON", "VOLUME" };

    public static final String[] WEIGHTED_AVE = { "COMMON", "WEIGHTED_AVE" };

}

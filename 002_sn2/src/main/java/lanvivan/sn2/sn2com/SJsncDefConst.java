/*
 * Holds the string identifiers of the SN2 login types.
 */
package lanvivan.sn2.sn2com;

/**
* SN2で使用されるマクロ定義
*/
public class SJsncDefConst {

    //ログイン方式定義
    public static final String LOGIN_TYPE_SVP = "SVP";
    public static final String LOGIN_TYPE_HIC = "HIC";
    /**
     * The HPS type's value is "HSSO", so compare against the constant, not a string built from its
     * name.
     */
    public static final String LOGIN_TYPE_HPS = "HSSO";
    public static final String LOGIN_TYPE_NOR_EM = "NOR_EM";
    public static final String LOGIN_TYPE_NOR_BASIC = "NOR_BASIC";

}

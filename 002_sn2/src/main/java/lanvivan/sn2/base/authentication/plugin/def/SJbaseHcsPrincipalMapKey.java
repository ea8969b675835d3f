/*
 * Each constant carries its attribute name as a string, and getKey returns it so callers need not
 * hard-code the names.
 */
package lanvivan.sn2.base.authentication.plugin.def;

/**
 * 証明書の主体名（X.500 名）を分解したマップのキー。
 */
public enum SJbaseHcsPrincipalMapKey {

    /** 共通名 */
    CN("CN"),
    /** 組織単位 */
    OU("OU"),
    /** 組織 */
    O("O"),
    /** 国 */
    C("C");

    private final String key;

    private SJbaseHcsPrincipalMapKey(String key) {
        this.key = key;
    }

    /** @return マップのキー（属性名） */
    public String getKey() {
        return key;
    }
}

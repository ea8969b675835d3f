package lanvivan.sn2.base.authentication.def;

/**
 * HTTP の Authorization ヘッダの認証方式。
 */
public enum SJbaseHcsAuthorizationType {

    /** ユーザ名とパスワード（"Basic base64(user:password)"） */
    BASIC("Basic"),

    /** HCS シングルサインオンのトークン（"HSSO token"） */
    HSSO("HSSO");

    private final String value;

    private SJbaseHcsAuthorizationType(String value) {
        this.value = value;
    }

    /** @return ヘッダでの方式名 */
    public String getValue() {
        // Scheme name written before the credentials in the Authorization header.
        return value;
    }
}

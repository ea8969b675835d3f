package lanvivan.sn2.base.authentication.def;

/**
 * HCS への接続情報（マップ）のキー。
 */
public enum SJbaseHcsConMapKey {

    /** HCS のアドレス */
    IP("ip"),
    /** HCS のポート */
    PORT("port"),
    /** 読み込みタイムアウト */
    READ_TIMEOUT("readTimeout");

    private final String key;

    private SJbaseHcsConMapKey(String key) {
        this.key = key;
    }

    /** @return マップのキー */
    public String getKey() {
        // Key string used in the connection map, which differs from the enum name.
        return key;
    }
}

package lanvivan.sn2.controller.com.data;

/**
 * Pairs the type a stored value must have with the default used when it does not.
 */
public class SJctrDefValue {
    private Class<?> mType;
    private Object mValue;

    /**
     * コンストラクタ
     * @param type 型
     * @param value 値
     */
    public SJctrDefValue(Class<?> type, Object value) {
        mType = type;
        mValue = value;
    }

    /**
     * コンストラクタ
     * @param value 値 型はvalueのgetClassから取得する.
     */
    public SJctrDefValue(Object value) {
        // value must not be null, since its runtime class becomes the required type.
        mType = value.getClass();
        mValue = value;
    }

    /**
     * 型を取得
     * @return 型
     */
    public Class<?> getType() {
        return mType;
    }

    /**
     * 値を取得
     * @return デフォルト値
     */
    public Object getValue() {
        return mValue;
    }
}

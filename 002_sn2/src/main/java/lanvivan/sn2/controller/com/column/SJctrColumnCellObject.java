package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

/**
 * テーブルのセルに表示するためのデータオブジェクトを生成する<br>
 * 基本データからセルで表示するためのデータオブジェクトを生成する<br>
 *
 */
public abstract class SJctrColumnCellObject implements Cloneable {

    /**
     * Set through setColumn before createCellObject or getString; those calls throw
     * NullPointerException on a null column.
     */
    private SJctrColumn column;

    /**
     * 呼び出し先でのデータ表示のために<br>
     * 関連するモデルデータにアクセスしたい場合<br>
     * その場合、このメソッドを使用して取得すること<br>
     *
     * @return カラム
     */
    public SJctrColumn getColumn() {
        return column;
    }

    /**
     * 描画に使用する情報を設定するメソッド<br>
     * 必要に応じて上書きして使用<br>
     *
     * @param col
     *            関連するカラム
     */
    public void setColumn(SJctrColumn col) {
        this.column = col;
    }

    /**
     * このセルで表示する値を算出し<br>
     * オブジェクトで返却するメソッド<br>
     *
     * @param dataList
     *            テーブルの一致したデータ一覧(原本から取得したデータ)
     * @return 表示可能なオブジェクト
     */
    public abstract Object createCellObject(List<?> dataList);

    /**
     * このセルで表示するための値をCreateCellObjectで生成した<br>
     * オブジェクトから取り出す<br>
     *
     * @param dat
     *            表示する値の詰まったMap
     * @return 表示する文字列
     */
    public abstract String getString(Map<String, Object> dat);

    /**
     * コピーを返却する<br>
     *
     * @return コピー
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // -- shallow copy
        return super.clone();
    }

}

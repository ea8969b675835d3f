package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNUMBER OF ISCSI列
 * のContractorクラスです。
 *
 */
public class SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo extends SJctrColumn {
    /**
     * コンストラクタ
     * @param key Contractorを一意に区別するためのキーです。
     */
    public SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo(final String key) {
        super(key);
    }

    /**
     * 同じ種類のContractor同士の表示順序を決めるための情報を初期化します
     * @param util 同じ種類のContractorが表示順を一致させるための情報を保持している
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("NUM_OF_ISCSI"));
    }

    /**
     * ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNUMBER OF ISCSI列で
     * 表示するデータを持っているSJmoModelKeyクラスを返します。
     * @return ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNUMBER OF ISCSI列
     * で表示するデータを持っているSJmoModelKeyクラス
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The initial capacity of 1 has no effect, because the returned list is always empty.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(1);
        return list;
    }

    /**
     * 列データのソート種別を返します。
     * @return 同じ列データ間で共通のソート用のキー
     */
    @Override
    public int getSortType() {
        // Sort type 1 uses the numeric value from getNumber, not the text, so 10 sorts after 9.
        return 1;
    }

    /**
     * テーブルの列を絞り込むためのContractorにセットするためのフィルタータイプを
     * 返します。
     * @return テーブルの列を絞り込むためのContractorにセットするためのフィルタータイプ
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * 列データの表示文字列を返します。
     * @param dataList 表示文字列生成に必要なモデルデータ
     * @return 列データの表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        // get(0) needs a non-empty list; only a null element falls back to "?".
        SJmoIscsiName iscsiName = (SJmoIscsiName)dataList.get(0);
        if (null != iscsiName) {
            ret = String.valueOf(iscsiName.getAlIscsiTargets().size());
        }
        return ret;
    }

    /**
     * 列データを数値に変換しようにLogicalIndexKeyから対応する列データを返します。
     * ただし、SJctrObjectFilterの処理で利用されます。
     * @param dat CESAR_LOGICAL_INDEXKEYを含んだマップ
     * @return 列データ
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {
        // A missing key object gives -1, so it sorts below any real count.
        long retNum = -1;

        SJmoIscsiName iscsiName =
            (SJmoIscsiName)getPrimaryKeyObject(dat);

        if (null != iscsiName) {
            // The count is the size of the target list on the iSCSI name; for example, 4 targets
            // gives 4.
            retNum = Long.valueOf(iscsiName.getAlIscsiTargets().size());
        }
        return retNum;
    }
}

/*
 * Counts the iSCSI targets of an SJmoChapUserInfo row; it replaces the parent's display and
 * numeric methods while keeping its label, sort type and filter type.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNUMBER OF ISCSI列
 * のContractorクラスです。
 *
 */
public class SJctrNumberOfIscsiTargetsColumnFromChapUserInfo
    extends SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo {

    /**
     * コンストラクタ
     * @param key Contractorを一意に区別するためのキーです。
     */
    public SJctrNumberOfIscsiTargetsColumnFromChapUserInfo(final String key) {
        super(key);
    }

    /**
     * 列データの表示文字列を返します。
     * @param dataList 表示文字列生成に必要なモデルデータ
     * @return 列データの表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        SJmoChapUserInfo chapUser = (SJmoChapUserInfo)dataList.get(0);
        // A null first entry leaves "?", but the list must not be empty, since get(0) is called
        // before the check.
        if (null != chapUser) {
            ret = String.valueOf(chapUser.getAlIscsiTargets().size());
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
        long retNum = -1;

        SJmoChapUserInfo chapInfo =
            (SJmoChapUserInfo)getPrimaryKeyObject(dat);

        // Gives the same count as the display text, so 4 targets gives 4; a null key gives -1.
        if (null != chapInfo) {
            retNum = Long.valueOf(chapInfo.getAlIscsiTargets().size());
        }
        return retNum;
    }
}

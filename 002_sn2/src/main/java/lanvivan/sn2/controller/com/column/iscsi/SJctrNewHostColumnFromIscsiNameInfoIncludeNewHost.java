package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNEW HOST列での表示に対応する
 * Contractorクラスです。
 *
 */
public class SJctrNewHostColumnFromIscsiNameInfoIncludeNewHost extends SJctrColumn {
    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrNewHostColumnFromIscsiNameInfoIncludeNewHost(final String key) {
        super(key);
    }

    /**
     * 同じ種類のContractor同士の表示順序を決めるための情報を初期化します
     * @param util 同じ種類のContractorが表示順を一致させるための情報を保持している
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("NEW_HOST"));
    }

    /**
     * ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)テーブルのNEW HOST列で表示するデータを持っている
     * SJmoModelKeyクラスを返します。
     * @return ISCSI CHAP USER NAME(USER CHAP/MUTUAL CHAP)
     * テーブルのNEW HOST列で表示するデータを持っているSJmoModelKeyクラス
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kind is needed; the row object holds the information to display.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * 列データの表示文字列を返します。
     * @param dataList 文字列生成に必要なモデルデータ
     * @return 列データの表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        // This assumes a non-empty list; if it is empty, get(0) throws IndexOutOfBoundsException.
        SJctrIscsiNameInfoIncludeNewHost iscsiNameInfo = (SJctrIscsiNameInfoIncludeNewHost)dataList.get(0);
        SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
        ret = iscsiUty.getNewHostString(iscsiNameInfo);
        return ret;
    }
}

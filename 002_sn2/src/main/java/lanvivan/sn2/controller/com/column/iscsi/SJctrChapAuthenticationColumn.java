/*
 * Defines an authentication column labeled with the guidance key AUTHEN that needs no connector
 * classes. Its toDispString returns null for any input, so it supplies no cell text of its own.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrChapAuthenticationColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrChapAuthenticationColumn(String key) {
		super(key);
	}

    /**
     * ガイダンスを初期化する。
     * @param paramUtilty UtilityI/F
     */
    @Override
    public void initGuidance(SJctrComUtility paramUtilty) {
        super.initGuidance(paramUtilty);
        setLabel(paramUtilty.getGuidance("AUTHEN"));
    }

    /**
     * 必要なコネクタのクラスリストを戻す。
     * @return 必要なコネクタのクラスリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  dataList	リスト項目データ
     * @return カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The data list is not read, so null, empty or filled lists all give null.
        return null;
    }

}

/*
 * Column labelled from the PRIMARY_VOL2 guidance key that requests no device information and
 * produces no display text of its own.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PRIMARY-VOL用のカラム制御クラス。
 *
 */
public class SJctrPrimaryColumn extends SJctrColumn {
    /**
     * @param id ID
     */
    public SJctrPrimaryColumn(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * CommonUtilityのキーワードからラベルを設定する。
     * @param util UTILITY
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // The label is set after super.initGuidance, so this call replaces any label the
        // superclass sets.
        setLabel(util.getGuidance("PRIMARY_VOL2"));
    }

    /**
     * {@inheritDoc}
     * @return リストの内容が本インスタンスが必要とするクラスとして実装した
     *         <code>SJmoGetKind_IF</code> インタフェースを実装したクラスに限られている
     *         <code>Class</code> のリストを返却する
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty kind list means the column asks for no device information, which fits a
        // toDispString that reads no data.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * この情報表要素の文字列表現を返す。このカラムでは常に<code>null</code>を返す。
     * @param dataList このカラムで表示する対象のデータ
     */
    @Override
    public String toDispString(List<?> dataList) {
        return null;
    }

}

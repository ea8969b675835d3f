/*
 * Defines a column headed by the V_STORAGE_MACHINE guidance text that requests no model data and
 * produces no display text of its own.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 仮想ストレージシステム情報の列データです。
 */
public class SJctrVirtualStorageSystemColumn extends SJctrColumn {
    
    /**
     * コンストラクタです。
     * @param keyString プライマリキー要素の文字列
     */
    public SJctrVirtualStorageSystemColumn(String keyString) {
        super(keyString);
    }
    
    // ////////////////////////////////////////////////////////////
    //
    // public/protected/defaultメソッド
    //
    // ////////////////////////////////////////////////////////////
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility commonUtility) {
        super.initGuidance(commonUtility);
        // Called after super.initGuidance, so any label set there is replaced by this one.
        setLabel(commonUtility.getGuidance("V_STORAGE_MACHINE"));
    }

    /**
     * 当列要素で必要となるモデルデータの種別を取得します。
     * @return モデルデータの種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new empty list is returned on each call, so this column requests no model data kind.
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // 当列では表示文字列を作成しない
        return null;
    }

}

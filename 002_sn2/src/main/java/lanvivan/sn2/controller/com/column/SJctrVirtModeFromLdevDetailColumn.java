/*
 * Supplies a table column showing the compression mode for a row's SJmoLdevDetail. It requests no
 * model data kinds and takes its label from the COMPRESSION_MODE guidance. The cell text comes
 * from passing the first list element to the LDEV utility's toVirtModeDisplay.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細から、圧縮モード情報を生成するクラス
 */
public class SJctrVirtModeFromLdevDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {

    public SJctrVirtModeFromLdevDetailColumn(String key) {
        super(key);
    }

    /**
     * @return List<Class<? extends SJmoGetKind_IF>>
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public void initGuidance(SJctrComUtility util){
		// Base guidance set-up runs first, then the label is replaced.
		super.initGuidance(util);
		this.setLabel(util.getGuidance("COMPRESSION_MODE"));
	}

	@Override
    public int getFilterType(){
		return 3;
	}


    /**
     * LDEV情報を使用して、圧縮モードカラムに表示させる値を文字列化する。
     *
     * @param dataList SJmoLdevDetail のリスト
     * @return dataList の先頭要素をカラムのモデルとみなしたときの、カラムが表す値の文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // An empty list yields "-" without consulting the utility. Otherwise the first element
        // must be an SJmoLdevDetail, or the cast throws ClassCastException.
        String ret = "-";
        if (0 < dataList.size()) {
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
            SJctrLdevUtility ldevUtil =  getTable().getComUtility().getLdevUtility();
            ret = ldevUtil.toVirtModeDisplay(ldevDetail);
        }

        return ret;
    }
}

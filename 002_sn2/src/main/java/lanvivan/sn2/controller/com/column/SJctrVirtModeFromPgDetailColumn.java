/*
 * Supplies a table column showing the compression mode for a row's SJmoPgDetail. It takes its
 * label from the COMPRESSION_MODE guidance and requests no model data kinds. The cell text comes
 * from the array group utility's toVirtModeDisplay, which receives the displayVerbForm flag chosen
 * at construction.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * PG詳細から、圧縮モード情報を生成するクラス
 */
public class SJctrVirtModeFromPgDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {
    /**
     * Passed unchanged to toVirtModeDisplay. It is false unless set through the two-argument
     * constructor or assigned directly, since the field is public.
     */
    public boolean displayVerbForm = false;

    public SJctrVirtModeFromPgDetailColumn(String key) {
        super(key);
        displayVerbForm = false;
    }

    public SJctrVirtModeFromPgDetailColumn(String key,boolean displayVerbForm) {
        super(key);
        this.displayVerbForm = displayVerbForm;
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
		super.initGuidance(util);
		this.setLabel(util.getGuidance("COMPRESSION_MODE"));
	}

	@Override
    public int getFilterType(){
		return 3;
	}


    /**
     * PG詳細情報を使用して、圧縮モードカラムに表示させる値を文字列化する。
     *
     * @param dataList SJmoPgDetail のリスト
     * @return dataList の先頭要素をカラムのモデルとみなしたときの、カラムが表す値の文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // An empty list yields "-" without calling the utility; otherwise the first element is
        // cast to SJmoPgDetail.
        String ret = "-";
        if (0 < dataList.size()) {
            SJmoPgDetail pgDetail = (SJmoPgDetail) dataList.get(0);
            SJctrArrayGroupUtility pgUtil =  getTable().getComUtility().getArrayGroupUtility();
            ret = pgUtil.toVirtModeDisplay(pgDetail,displayVerbForm);
        }

        return ret;
    }
}

/*
 * Column that shows a volume's attribute, read from the row's LDEV detail. Its label comes from
 * the volume-attribute guidance text, and it asks only for the LDEV detail data kind.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDevの属性をSJmoLdevDetailから取得するカラム
 * 
 *
 */
public class SJctrLdevAttributeFromLdevDetailColumn extends SJctrColumn {
	public SJctrLdevAttributeFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public int getFilterType(){
		return 3;
	}
	/**
	 * ガイダンスを初期化します。<br>
	 * 
	 * @param util ガイダンスユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent's guidance setup runs first, and then the label is replaced with the
		// volume-attribute text.
		super.initGuidance(util);
		setLabel(util.getGuidance("VOLUME_ATTRIBUTE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}


	/**
	 * 表示可能文字列を取得します。<br>
	 * 
	 * @param dataList データ配列
	 * @return 文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// The first data element must be the LDEV detail. Formatting is left to the LDEV utility
		// taken from the table's common utility.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toLdevAttributeDisplay(ldevDetail);
	}
}

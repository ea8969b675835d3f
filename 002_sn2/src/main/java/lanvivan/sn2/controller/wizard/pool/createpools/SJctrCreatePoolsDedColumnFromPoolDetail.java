/*
 * Table column that shows a pool's deduplication status as text, taken from the first element of
 * the row data. The label comes from guidance text, and no extra model kinds are requested.
 * toDispString picks a guidance string, "-" or "?" depending on the pool's attributes.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * プール詳細からDeduplication状態を表示するカラムクラス。
 *
 */
public class SJctrCreatePoolsDedColumnFromPoolDetail extends SJctrColumn {
	
	/**
	 * コンストラクタ。
	 *
	 */
	public SJctrCreatePoolsDedColumnFromPoolDetail(String strKey) {
		super(strKey);
	}
	
	/**
	 * guidance情報の設定。
	 *
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util){
		// ラベル名の設定
		setLabel(util.getGuidance(SJctrPoolUtility.GUID_DEDUPLICATION));
		
		// 親クラスメソッドの実行
		super.initGuidance(util);
	}
	
	public int getSortType() {
		return 0;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means the column asks for no extra model data and works only from the
		// SJctrPoolDetail already in the row.
		List<Class<? extends SJmoGetKind_IF>> tList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return tList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" stays only when dataList is null or empty.
		String ret = "?";
		
		
		if(null!=dataList && 0<dataList.size()) {
			// 要素の取り出し
			if(dataList.get(0) instanceof SJctrPoolDetail) {
				SJctrPoolDetail poolDetail = (SJctrPoolDetail)dataList.get(0);
				
				getTable().getComUtility().getPoolUtility();
				
				// プール種別2のOPENプールで、DM・TSM・HRTでない場合のみ表示
				if(poolDetail.isOpen() && (!poolDetail.isDmAttri()) && (!poolDetail.isPbTSM()) && (!poolDetail.isHrt()) && poolDetail.getPoolKind() == 2) {
					if(poolDetail.isPoolDedup()) {
						ret = getTable().getComUtility().getGuidance("DEDUP_AVAILABLE");
					} else {
						ret = getTable().getComUtility().getGuidance("DEDUP_NOT_AVAILABLE");
					}
				} else {
					ret = "-";
				}
			} else {
				// A first element that is not a SJctrPoolDetail also shows "-".
				ret = "-";
			}
		}
		return ret;
	}
}

/*
 * Shows one pool's attribute text as a table column cell. initGuidance sets the header from
 * guidance key "PL_TYPE", and getNeedModelKind asks for pool-detail data. toDispString formats the
 * first record of the row data through the pool utility, which it reaches via the owning table.
 * When the list is empty or holds another type, the cell falls back to "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolAttributeColumnFromPoolDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolAttributeColumnFromPoolDetail(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PL_TYPE"));//カラムのタイトルを設定する。
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJmoGetPoolDetail.class);

		return alList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		//戻り値用文字列
		String strRtn = "";

		// A null or empty list means the row has no pool detail, so the cell shows "?" and a
		// warning is logged instead of reaching the formatter.
		if(null == dataList || 0 == dataList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
			return strRtn;
		}else{
			// Only element 0 is read; any further elements in the list are ignored.
			Object Obj = dataList.get(0);
			if(Obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)Obj;

				//Poolユーティリティクラスのインスタンスを取得する。
				SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();

				//Poolユーティリティクラスを使って文字列を返す
				strRtn = poolUtl.toPoolAttributeDisplay(poolDtl);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}
		}


		return strRtn;
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		// Filter type 3 is the same value the blockade column returns; what it selects is decided
		// by the base class.
		return 3;
	}
}

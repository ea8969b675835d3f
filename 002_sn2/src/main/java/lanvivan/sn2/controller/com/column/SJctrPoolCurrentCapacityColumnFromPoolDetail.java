/*
 * Shows a pool's current capacity, labelled from key "USED_PERCENT", for a pool-detail row and
 * lets it sort as a number. toDispString and getNumber both ask the pool utility for the same
 * text, built from the pool detail and the table's unit menu. toDispString displays that text, and
 * getNumber parses it to a long for sorting.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Pool使用率のカラム
 *
 */
public class SJctrPoolCurrentCapacityColumnFromPoolDetail extends SJctrCapacityColumn {
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolCurrentCapacityColumnFromPoolDetail(String key) {
		super(key);
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("USED_PERCENT"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		return alList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		//戻り値用文字列
		String strRtn = "";

		// An empty list, or a first element of another type, shows "?" with a warning.
		if(null == dataList || 0 == dataList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
			return strRtn;
		}else{
			Object obj = dataList.get(0);

			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;

				//Poolユーティリティクラスのインスタンスを取得する。
				SJctrComUtility comUtl = this.getTable().getComUtility();

				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

				// The table's unit menu is read on each call and passed to the formatter together
				// with the pool detail.
				String strClmUnit = this.getTable().getUnitMenu();

				strRtn = poolUtl.toCurrentPoolCapacity(poolDtl, comUtl, strClmUnit);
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
		return 0;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType(){
		return 1;
	}

	/**
	 * 使用率のソートを可能にするため.
	 * <p>
	 * 数値に変換できない場合は-2を返す。
	 * </p>
	 * @param dat
	 * @return
	 *
	 */
	protected long getNumber(Map<String, Object> dat){
		long lCrntPoolCapa = -2;

		// getPrimaryKeyObject must return an SJmoPoolDetail for this row, or the cast throws
		// ClassCastException.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)this.getPrimaryKeyObject(dat);

		//共通ユーティリティクラスのインスタンスを取得する。
		SJctrComUtility comUtl = this.getTable().getComUtility();

		//Poolユーティリティクラスのインスタンスを取得する。
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

		String strClmUnit = this.getTable().getUnitMenu();

		String strCrntPoolCapa = poolUtl.toCurrentPoolCapacity(poolDtl, comUtl, strClmUnit);

		// Text that is not a plain integer sorts as -2: "45" gives 45, while "?" or "45.5" give
		// -2, which places them below every non-negative value.
		try{
			lCrntPoolCapa = Long.parseLong(strCrntPoolCapa);
		}catch(NumberFormatException e){
			lCrntPoolCapa = -2;
		}

		return lCrntPoolCapa;
	}

}

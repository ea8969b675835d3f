/*
 * Shows a pool's warning threshold taken from its SJmoPoolDetail, under the "THRESHOLD_WARNING"
 * guidance header. toDispString and getNumber both ask the table's SJctrPoolUtility for the
 * threshold text. The text on screen and the number used for sorting therefore follow the same
 * rules.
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

public class SJctrPoolThresholdColumnFromPoolDetail extends SJctrColumn{

	public SJctrPoolThresholdColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("THRESHOLD_WARNING"));
	}

	/**
	 * 必要なDataObjectを取得
	 * @return
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 * 表示用文字列を作成
	 * @param dataList
	 * @return
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		// A null or empty list, or a first item that is not a SJmoPoolDetail, is logged as a
		// warning and shown as "?".
		if(null!=dataList && 0!=dataList.size()){
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toPoolWarningThresholdDisplay(poolDtl);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"toDispString","dataList is class error");
				strRtn = "?";
			}
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"toDispString","dataList is null or size 0");
			strRtn = "?";
		}
		return strRtn;
	}


	@Override
	public int getFilterType(){
		return 0;
	}

	@Override
	public int getSortType(){
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat){
		long lPoolThreshold =0;
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		// The row's primary key object is cast straight to SJmoPoolDetail, so the row map must
		// belong to a pool detail row.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) this.getPrimaryKeyObject(dat);
		// The display text picks the sort value. "-" maps to SJctrPoolUtility.HAIFUN_NUM and "?"
		// maps to -2, so rows showing a placeholder get fixed sort keys. Any other text sorts by
		// the raw getPoolThreshold() value.
		String strDepThreshold = poolUtl.toPoolWarningThresholdDisplay(poolDtl);
		if(strDepThreshold.equals("-")){
			lPoolThreshold =SJctrPoolUtility.HAIFUN_NUM;
		}else if(strDepThreshold.equals("?")){
			lPoolThreshold =-2;
		}else{
			lPoolThreshold = poolDtl.getPoolThreshold();
		}
		return lPoolThreshold;
	}

}

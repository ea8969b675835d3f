/*
 * Column for creating LDEVs that shows each row's SSID through the LDEV utility and sorts rows by
 * comparing their SSID values. In HM mode it is marked unsupported at construction.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrSsid
		extends SJctrCvsColumn {

	public SJctrSsid(String key){
		super(key);
		if (SJctrDataController.isHM()){
			setSupportColumn(false);
		}
	}

	/**
	 *  カラム識別ラベル値を返す
	 *  @return ラベル
	 */
	public String getLabel(){
		return "SSID";
	}

	public int getSortType(){
		return 3;
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList){
		SJctrCreateLdevData data = (SJctrCreateLdevData)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toSsid(data);
	}

	protected Comparator<Object> createObjectComparator(){
		Comparator<Object> comp = new Comparator<Object>(){
			@Override
			public int compare(Object o1, Object o2){
				int result = 0;
				if ((o1 instanceof SJctrCreateLdevData) && (o2 instanceof SJctrCreateLdevData)){
					SJctrCreateLdevData ldev1 = (SJctrCreateLdevData)o1;
					SJctrCreateLdevData ldev2 = (SJctrCreateLdevData)o2;
					// Orders by ascending SSID through subtraction; for example, 5 and 9 give -4.
					// If either object is not an SJctrCreateLdevData, the pair is treated as
					// equal.
					result = ldev1.getSsid() - ldev2.getSsid();
				}
				return result;
			}
		};
		return comp;
	}

	protected Object getObject(Map<String, Object> dat){
		// Rows are represented by their primary key object taken from the map.
		return getPrimaryKeyObject(dat);
	}

}

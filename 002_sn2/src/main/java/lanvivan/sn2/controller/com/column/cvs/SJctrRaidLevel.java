/*
 * Column labelled with the fixed text RAID Level. It renders, through the LDEV utility, the RAID
 * level of the SJctrCreateLdevData found first in the data list.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrRaidLevel
		extends SJctrCvsColumn {

	public SJctrRaidLevel(String key){
		super(key);
	}

	/**
	 *  カラム識別ラベル値を返す
	 *  @return ラベル
	 */
	public String getLabel(){
		return "RAID Level";
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList){
		SJctrCreateLdevData data = (SJctrCreateLdevData)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toRaidLevelDisplay(data);
	}

}

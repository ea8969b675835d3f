/*
 * Copy pace column for HA consistency group rows. getNumber gives a numeric sort key taken from
 * the group's copy pace, and toDispString asks the HA utility for the display text. Sorting is
 * numeric, and no model data is requested.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ＜CopyPace列
 * カラムコントローラ
 */
public class SJctrCopyPaceColumnFromHaCtgInfo extends SJctrColumn
{

	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromHaCtgInfo(String _primaryKey)
	{
		super(_primaryKey);
	}
	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("COPY_PACE"));
	}
	
	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	/**
	 * ソート用のコピーペース値を取得。データが無ければ-1。
	 */
	@Override
	public long getNumber(Map<String,Object>dat){
		// The row map is resolved through the primary key to the group info. Rows without group
		// info get -1 as their sort key.
		SJctrHaCtgInfo tblData = (SJctrHaCtgInfo)getPrimaryKeyObject(dat);
		long number = -1L;
		if(tblData != null){
			int track = tblData.getCopyPace();
			// The int pace is widened unchanged, so for example a pace of 8 gives 8L.
			number = Long.valueOf(track);
		}
		return number;
	}
	/**
	* フィルタ種類を返します。
	*/
	@Override
	public int getFilterType(){
		return 0;
	}
	/**
	 * ソート種類は数値。
	 */
	@Override
	public int getSortType(){
		return 1;
	}
	
	/**
	 * データが無ければ"?"を返します。
	 */
	@Override
	public String toDispString(List<?> _list){
		String ret = "?";
		// A null or empty list returns "?" before any cast is attempted.
		if(_list == null || _list.size() == 0)return ret;

		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)_list.get(0);
		
		// The HA utility, not the column, decides how the group's pace is rendered as text.
		SJctrHaUtility repUty = getTable().getComUtility().getHaUtility();
		ret = repUty.getCopyPaceString(haCtgInfo);
		return ret;
	}
}

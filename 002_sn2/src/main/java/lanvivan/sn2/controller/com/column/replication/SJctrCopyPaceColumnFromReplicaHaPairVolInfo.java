/*
 * Copy pace column for HA pair volume rows in remote replication. The numeric sort key comes
 * straight from the pair's copy pace, with -1 when the row has no pair. The HA utility builds the
 * display text from the first list element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * <Remoteレプリケーションで使用>
 * コピーペース列コントローラです。
 */

public class SJctrCopyPaceColumnFromReplicaHaPairVolInfo extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromReplicaHaPairVolInfo(String _primaryKey)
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
		// The primary key maps the row to its HA pair. A row without a pair keeps -1.
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1L;
		if(tblData != null){
			int track = tblData.getICopyPace();
			// The value is widened unchanged, so for example a copy pace of 3 gives 3L.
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
	 * ペア情報からコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list)
	{
		// Unlike the HA group variant, this method has no empty check, so a null or empty list
		// throws.
		SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo)_list.get(0);
		SJctrHaUtility repUty = getTable().getComUtility().getHaUtility();
		return repUty.getCopyPaceString(pairInfo);
	}
}

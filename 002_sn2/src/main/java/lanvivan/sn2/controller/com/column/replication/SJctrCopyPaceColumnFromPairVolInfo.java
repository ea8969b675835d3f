/*
 * Copy pace column for local replication pair rows, with its label taken from the COPY_PACE
 * guidance entry. It requests no model data and builds its text by handing the first list element
 * to the replication utility. Its subclasses override toDispString, and sometimes
 * getNeedModelData, to add pair-status or sync-rate handling.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ＜Localレプリケーションで使用＞
 * ＜コピーペース＞カラムコントローラです。
 */
public class SJctrCopyPaceColumnFromPairVolInfo extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromPairVolInfo(String _primaryKey)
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
	 * フィルタ種類を返します。
	 */
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	/**
	 * ペア情報からコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		// There is no guard: a null or empty list throws, and the element must be an
		// SJmoLocalReplicationPairVolInfo.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)_list.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getCopyPaceString(pairInfo);
	}
}

/*
 * Variant of the local copy pace column whose text depends on pair status. It keeps the parent's
 * label, model kinds and filter type, and replaces only the formatting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ＜Localレプリケーションで使用＞
 * ＜コピーペース＞カラムコントローラです。
 * ペア状態に応じたコピーペースの文字列を構成します。
 */
public class SJctrCopyPaceColumnFromPairVolInfoByPairStatus extends SJctrCopyPaceColumnFromPairVolInfo
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromPairVolInfoByPairStatus(String _primaryKey)
	{
		super(_primaryKey);
	}

	/**
	 * データが無ければ"?"、あればペア状態に応じたコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		String ret = "?";
		// Only an empty list falls back to "?". A null list throws at size().
		if(_list.size() > 0){
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)_list.get(0);
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			return replicaUty.getCopyPaceStringByPairStatus(pairInfo);	
		}
		return ret;
	}
}

/*
 * Column that shows the connection type of a remote replication CU for TrueCopy from open systems.
 * Its label comes from the CONNECTION_TYPE guidance entry, and it needs no model data. It formats
 * the row's CU information through the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

/**
 * ＜TrueCopyFromOpenで使用＞
 * ＜Connection Type＞カラムコントローラです。
 */
public class SJctrConnectionTypeColumnFromReplicaCuInfo extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrConnectionTypeColumnFromReplicaCuInfo(String _primaryKey)
	{
		super(_primaryKey);
		// HMの場合は列未サポート。
		setSupportColumn(!SJctrDataController.isHM());
	}
	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("CONNECTION_TYPE"));
	}
	
	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list: the CU info arriving as the row element is all this column uses.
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
	 * CU情報から接続種別の文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		// The first element is read without a null or size check, so an empty list throws. The
		// element must be an SJmoRemoteReplicationCUInfo.
		SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo)_list.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getConnectionTypeString(cuInfo);
	}
}

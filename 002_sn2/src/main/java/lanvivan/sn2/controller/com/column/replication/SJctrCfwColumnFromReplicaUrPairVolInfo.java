/*
 * Column that shows the CFW value of a Universal Replicator pair, with its label taken from the
 * CFW guidance entry. It requests no model data. It turns the first element of the row list into
 * text through the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ＜Remoteレプリケーションで使用＞
 * ＜CFW＞列データを処理するクラスです。内部でRMIデータは受け取らず文字列構成だけします。
 */
public class SJctrCfwColumnFromReplicaUrPairVolInfo extends SJctrColumn
{
	/**
	* CFWを処理するためのコンストラクタです。
	* @param _working
	*/
	public SJctrCfwColumnFromReplicaUrPairVolInfo(String _working){
		super(_working);
		// HMの場合は列未サポート。
		setSupportColumn(!SJctrDataController.isHM());
	}

	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("CFW"));
	}
	
	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// The empty list means this column asks the model layer for no extra data kinds.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	/**
	 * UR用の列なので正しく取得できた場合はURなのでtrueにします。
	 */
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	/**
	 * 文字列構成だけです。
	 */
	@Override
	public String toDispString(List<?> _list){
		// Unlike the columns that fall back to "?", this reads the first element without any
		// check, so a null or empty list throws. The element must be an
		// SJmoUniversalReplicatorPairVolInfo.
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)_list.get(0);
		SJctrRemoteReplicationUtility remoteUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteUty.getCfwString(pairInfo);
	}
}

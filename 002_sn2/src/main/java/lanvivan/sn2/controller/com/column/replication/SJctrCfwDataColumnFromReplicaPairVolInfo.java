/*
 * Column that shows the CFW data value of a TrueCopy pair, with its label taken from the CFW_DATA
 * guidance entry. It requests no model data. The remote replication utility formats the pair taken
 * as the first list element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * ＜Remoteレプリケーションで使用＞
 * ＜CFWデータ＞列データを処理するクラスです。内部でRMIデータは受け取らず文字列構成だけします。
 */
public class SJctrCfwDataColumnFromReplicaPairVolInfo extends SJctrColumn
{
	/**
	* CFWデータを処理するためのコンストラクタです。
	* @param _working
	*/
	public SJctrCfwDataColumnFromReplicaPairVolInfo(String _working){
		super(_working);
	}

	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("CFW_DATA"));
	}
	
	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// No model kinds are requested, so the row list alone supplies the pair.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	/**
	 * TC用の列なので正しく取得できた場合はTCなのでtrueにします。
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
		// There is no guard here: a null or empty list throws, and the first element has to be an
		// SJmoTrueCopyPairVolInfo.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)_list.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getCfwDataString(pairInfo);
	}
}

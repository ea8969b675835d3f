/*
 * Copy pace column for Universal Replicator journal group mirror rows, with its label taken from
 * the COPY_PACE guidance entry. It requests no model data and passes the first list element to the
 * remote replication utility to build the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * ＜Remoteレプリケーションで使用＞
 * ＜コピーペース＞カラムコントローラです。
 * UniversalReplicatorのミラー情報を受け取り、コピーペースの文字列を構成します。
 */
public class SJctrCopyPaceColumnFromUrJnlGrpMirror extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromUrJnlGrpMirror(String _primaryKey)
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
		// The empty list means this column fetches no extra model kinds.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	/**
	 * ミラー情報からコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		// There is no null or size check, so an empty list throws. The element must be an
		// SJmoUniversalReplicatorJnlGrpMirror.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)_list.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getCopyPaceString(jnlGrpMirror);
	}
	/**
	 * UR用のカラムです。
	 */
	@Override
	public int getFilterType()
	{
		return 3;
	}
}

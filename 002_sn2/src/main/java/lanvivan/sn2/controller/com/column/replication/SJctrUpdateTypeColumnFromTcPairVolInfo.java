/*
 * Defines a column that shows the update type of a TrueCopy pair, using a label from the
 * "UPDATE_TYPE" guidance entry. It needs no extra model data and passes the row's pair info to the
 * remote replication utility for the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrUpdateTypeColumnFromTcPairVolInfo extends SJctrColumn {
	public SJctrUpdateTypeColumnFromTcPairVolInfo(String key) {
		// スーパークラスコンストラクタの実行
		super(key);
	}

	/**
	* 表示用ラベル名／ツールチップなどの情報を eirbff4dメッセージから取得する処理。
	* 
	* @param util
	*            eirbff4dメッセージを保持する prop
	*/
	@Override
	public void initGuidance(SJctrComUtility util) {
		// スーパークラスの処理実行
		super.initGuidance(util);

		// 表示用ラベル名の設定
		setLabel(util.getGuidance("UPDATE_TYPE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// 必要なモデルクラスなし
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The empty list means dataList carries only the row's own TrueCopy pair info.
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * Precondition: dataList is non-null and its first element is a SJmoTrueCopyPairVolInfo;
	 * otherwise the get or the cast throws.
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// TrueCopy ペア ボリューム情報テーブルデータの取得
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) dataList
				.get(0);
		// リモートレプリケーションユーティリティの取得
		SJctrRemoteReplicationUtility replicaUty = this.getTable()
				.getComUtility().getRemoteReplicationUtility();

		return replicaUty.getUpdateTypeString(pairInfo);
	}

}

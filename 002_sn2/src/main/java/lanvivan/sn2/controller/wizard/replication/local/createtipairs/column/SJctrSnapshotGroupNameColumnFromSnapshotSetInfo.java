/*
 * Base column for snapshot group names. It sets the parts ID "SNAPSHOT_SET" and requests only the
 * snapshot set manager kind. It displays the name of the first element of the row data, and
 * subclasses supply that element through getNeedModelData.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * スナップショットセット情報からスナップショットグループ名を求める。<br>
 * 
 */
public class SJctrSnapshotGroupNameColumnFromSnapshotSetInfo extends SJctrColumn {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrSnapshotGroupNameColumnFromSnapshotSetInfo(String t10piCode) {
		super(t10piCode);
		
		setPartsId("SNAPSHOT_SET");
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// A new list is built on each call, so subclasses can add their own kinds to what super
		// returns.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetSnapshotSetInfoMgr.class);

		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "";
		if (!dataList.isEmpty()) {

			// Only element 0 is used; any further entries are ignored.
			SJmoSnapshotSetInfo snapshotGroupInfo = (SJmoSnapshotSetInfo)dataList.get(0);
			if( snapshotGroupInfo != null )
			{
				// Shows the set name as returned, with no further formatting.
				ret = snapshotGroupInfo.getStrSnapshotSetName();
			}else
			{
				// スナップショットグループ情報が無い場合は"?"を表示する。
				ret = "?";
			}
		}

		return(ret);
	}

}

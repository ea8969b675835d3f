/*
 * A row key for the Add Hosts dialog tree that passes either Fibre Channel data (port host group,
 * host group, WWN) or iSCSI data (port target, target, iSCSI name) to the parent class, and adds a
 * flag for whether the host is new. toString builds the display text once from the parent's text
 * plus the WWN or iSCSI nickname and keeps it.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * LUN定義ウィザードのテーブルに登録される行データとしてのデータ
 * 利用用途
 * 1. Add Hosts の DialogのTreeで表示するデータ付きのツリー情報。
 */
public class SJctrAddHostsTableKey extends SJctrPortHostGroupWwnTableKey {
	/**
	 * Holds the cached display text; null means toString has not built it yet.
	 */
	private String objName = null;
	/**
	 * Only the five-argument constructor and setAssignToHg set this; the other constructors leave
	 * it false.
	 */
	@Deprecated
	private boolean assignToHg;	// ホストグループに追加するか否か(新規の場合、ホストグループへ割り当てる、割り当てないを選択できるようにするため）
	/**
	 * Every constructor sets this, and setNewHost can change it later.
	 */
	private boolean newHost;	// 新規ホストか、登録済みのホストか

	public SJctrAddHostsTableKey(SJmoPortHostGroupInfo ptHgInfo, SJmoHostGroupInfo hgInfo, SJmoWwn wwnInfo, boolean newHost)
	{
		super(ptHgInfo, hgInfo, wwnInfo);
		this.newHost = newHost;
	}

	public SJctrAddHostsTableKey(SJmoPortIscsiTargetInfo ptItInfo, SJmoIscsiTargetInfo itInfo, SJmoIscsiName iscsiNameInfo, boolean newHost)
	{
		super(ptItInfo, itInfo, iscsiNameInfo);
		this.newHost = newHost;
	}

	// ホストグループに割り当てるかのエディットを表示する場合はコレを利用する
	@Deprecated
	public SJctrAddHostsTableKey(SJmoPortHostGroupInfo ptHgInfo, SJmoHostGroupInfo hgInfo, SJmoWwn wwnInfo, boolean assignToHg, boolean newHost)
	{
		super(ptHgInfo, hgInfo, wwnInfo);
		this.assignToHg = assignToHg;
		this.newHost = newHost;
	}

	@Deprecated
	public boolean isAssignToHg() {
		return assignToHg;
	}

	public boolean isNewHost() {
		return newHost;
	}

	@Deprecated
	public void setAssignToHg(boolean assignToHg) {
		this.assignToHg = assignToHg;
	}

	public void setNewHost(boolean newHost) {
		this.newHost = newHost;
	}

	@Override
	public String toString()
	{
		// The text is built only on the first call, so later calls return the same string even if
		// the nickname changes afterwards.
		if (null == objName)
		{
			// The inherited bFibre flag picks the WWN nickname for Fibre Channel rows and the
			// iSCSI nickname otherwise.
			if ( bFibre )
			{
				objName = super.toString() + getWwnInfo().getStrWWNNickName();
			}
			else
			{
				objName = super.toString() + getIscsiNameInfo().getStrIscsiNickName();
			}
		}

		return objName;
	}
}

/*
 * Carries the copy type and four option lists from the settings screen to the confirmation screen
 * and the apply step, both of which read it from the cache. It is a plain Serializable holder.
 * Each list starts empty, each setter stores the given reference as it is, and each getter returns
 * that same list, so a change made through a getter is seen by every user of this object.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモートレプリカオプション編集の確認画面と反映処理へ渡すデータです。<br>
 * コピー種別(0:TC, 1:UR, 2:GAD)と、その種別のシステムオプション、CUオプションを持ちます。
 */
public class SJctrEditRemoteReplicaOptsConfirmData implements Serializable {

	/**
	 * Fixed serial version. Serializing an instance also requires the elements of its lists to be
	 * Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/** コピー種別 */
	private int copyType = -1;

	/** TC(GAD)のシステムオプション */
	private List<SJmoTrueCopyCUOptionSystemInfo> systemOptInfoTc = new ArrayList<SJmoTrueCopyCUOptionSystemInfo>();

	/** TCのCUオプション */
	private List<SJmoRemoteReplicationCuOptionInfo> cusOptInfoTc = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();

	/** URのシステムオプション */
	private List<SJctrUniversalReplicatorSystemInfo> systemOptInfoUr = new ArrayList<SJctrUniversalReplicatorSystemInfo>();

	/** URのCUオプション */
	private List<SJctrUniversalReplicatorCuOptionInfo> cusOptInfoUr = new ArrayList<SJctrUniversalReplicatorCuOptionInfo>();

	/**
	 * Returns -1 until setCopyType is called.
	 */
	public int getCopyType() {
		return this.copyType;
	}

	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	public List<SJmoTrueCopyCUOptionSystemInfo> getSystemOptInfoTc() {
		return this.systemOptInfoTc;
	}

	/**
	 * Null is accepted here, and the confirm screen then skips the TC system option items.
	 */
	public void setSystemOptInfoTc(List<SJmoTrueCopyCUOptionSystemInfo> systemOptInfoTc) {
		this.systemOptInfoTc = systemOptInfoTc;
	}

	public List<SJmoRemoteReplicationCuOptionInfo> getCusOptInfoTc() {
		return this.cusOptInfoTc;
	}

	/**
	 * Null is accepted here, and the TC CU table model turns it into an empty list when it is
	 * shown.
	 */
	public void setCusOptInfoTc(List<SJmoRemoteReplicationCuOptionInfo> cusOptInfoTc) {
		this.cusOptInfoTc = cusOptInfoTc;
	}

	public List<SJctrUniversalReplicatorSystemInfo> getSystemOptInfoUr() {
		return this.systemOptInfoUr;
	}

	public void setSystemOptInfoUr(List<SJctrUniversalReplicatorSystemInfo> systemOptInfoUr) {
		this.systemOptInfoUr = systemOptInfoUr;
	}

	public List<SJctrUniversalReplicatorCuOptionInfo> getCusOptInfoUr() {
		return this.cusOptInfoUr;
	}

	/**
	 * Null is accepted here, and the UR CU table model turns it into an empty list when it is
	 * shown.
	 */
	public void setCusOptInfoUr(List<SJctrUniversalReplicatorCuOptionInfo> cusOptInfoUr) {
		this.cusOptInfoUr = cusOptInfoUr;
	}
}

/*
 * Holds the host groups of one port, both those already on the device and those added in the
 * creation wizard, in a single list. The lookups check host-group names and WWNs against this list
 * for duplicates. acquireHgId skips IDs that are in the list, reserved by pending tasks, or
 * outside the chosen resource group, and returns the lowest remaining ID.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.modelrc.util.SJmoRscUtilHostGrp;

/**
 * 1 ポートのホストグループと、それに登録された WWN の情報(ホストグループ作成ウィザード用)。<br>
 * 装置にあるホストグループと、このウィザードで追加したホストグループを持ち、ホストグループ名と
 * WWN の重複確認、空いているホストグループ ID の採番に使います。
 */
public class SJctrPortHostGroupWwnData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** ホストグループ ID の未使用(予約データの確認結果) */
	private static final int RSC_UNUSED = 0;

	/** ポートのホストグループ */
	private final List<SJmoHostGroupInfo> hostGroupList = new ArrayList<SJmoHostGroupInfo>();

	/**
	 * ホストグループを加えます。
	 */
	public void addHostGroup(SJmoHostGroupInfo hg) {
		hostGroupList.add(hg);
	}

	/**
	 * ホストグループを外します(同じホストグループ ID のもの)。
	 */
	public void removeHostGroup(SJmoHostGroupInfo hg) {
		// Removes every entry with the same host group ID, not just one. Walking backwards keeps
		// the indexes of entries not yet visited unchanged after each removal.
		for (int i = hostGroupList.size() - 1; i >= 0; i--) {
			if (hostGroupList.get(i).getSHostGroup() == hg.getSHostGroup()) {
				hostGroupList.remove(i);
			}
		}
	}

	/**
	 * ホストグループ名がすでに使われているか。
	 */
	public boolean containsHgName(String hgName) {
		for (SJmoHostGroupInfo hg : hostGroupList) {
			// Entries with a null name are skipped. A null hgName never matches, since
			// equals(null) is false.
			if (hg.getStrHostgroupNickName() != null && hg.getStrHostgroupNickName().equals(hgName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * WWN がいずれかのホストグループに登録されているか。
	 */
	@SuppressWarnings("unchecked")
	public boolean containsWwn(SJmoWwn wwn) {
		// WWNs are compared by their display strings rather than as objects.
		String target = SJctrComUtility.toWWNDisplay(wwn);
		for (SJmoHostGroupInfo hg : hostGroupList) {
			for (SJmoWwn hgWwn : (List<SJmoWwn>) hg.getAlHostGroupWwn()) {
				if (target.equals(SJctrComUtility.toWWNDisplay(hgWwn))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * ポートに登録されている WWN(表示文字列、重複なし)。
	 */
	@SuppressWarnings("unchecked")
	public List<String> getWwnStringList() {
		List<String> ret = new ArrayList<String>();
		for (SJmoHostGroupInfo hg : hostGroupList) {
			for (SJmoWwn hgWwn : (List<SJmoWwn>) hg.getAlHostGroupWwn()) {
				String str = SJctrComUtility.toWWNDisplay(hgWwn);
				// Each distinct display string is kept once, in the order it is first found across
				// the host groups.
				if (!ret.contains(str)) {
					ret.add(str);
				}
			}
		}
		return ret;
	}

	/**
	 * 空いているホストグループ ID を返します。ホストグループ 0(既定)は使わず、このポートに
	 * あるもの、予約中(未適用タスク)のもの、選択したリソースグループに属さないものを飛ばします。
	 * 空きがなければ PORT_HOSTGROUP_MAX を返します。
	 * @param rscHG ホストグループの予約データ(null 可)
	 * @param sPort ポート
	 * @param rsgUtil リソースグループ情報(null 可)
	 * @param rsgDataModel リソースグループの選択(null 可)
	 */
	public short acquireHgId(SJmoRscUtilHostGrp rscHG, short sPort, SJctrResourceGroupUtility rsgUtil,
			SJctrRsgDataModel rsgDataModel) {
		// With no selection model, the "any resource group" rule below applies.
		int selectRsgId = (rsgDataModel == null) ? SJctrRsgDataModel.ANY_RSG_ID : rsgDataModel.getSelectionRsgId();
		SJmoHostGroupIndex index = new SJmoHostGroupIndex();
		index.setSPort(sPort);
		// Starts at 1, so host group 0 is never handed out. For example, with groups 1 and 2 on
		// the port, 3 reserved and no resource-group util, the result is 4.
		for (short id = 1; id < SJctrPortUtility.PORT_HOSTGROUP_MAX; id++) {
			if (isUsed(id)) {
				continue;
			}
			if (rscHG != null && rscHG.chkHostGrpID(sPort, id) != RSC_UNUSED) {
				continue;
			}
			if (rsgUtil != null) {
				index.setSHostGroup(id);
				int rsgId = rsgUtil.getRsgId(index);
				// When a specific resource group is chosen, the ID must belong to exactly that
				// group. Otherwise the ID's group only has to pass chkResourceGroup.
				if (selectRsgId != SJctrRsgDataModel.ANY_RSG_ID) {
					if (rsgId != selectRsgId) {
						continue;
					}
				} else if (!rsgUtil.chkResourceGroup(rsgId)) {
					continue;
				}
			}
			return id;
		}
		// PORT_HOSTGROUP_MAX is outside the searched range, so callers can tell that no free ID
		// was found.
		return (short) SJctrPortUtility.PORT_HOSTGROUP_MAX;
	}

	private boolean isUsed(short id) {
		for (SJmoHostGroupInfo hg : hostGroupList) {
			if (hg.getSHostGroup() == id) {
				return true;
			}
		}
		return false;
	}
}
